/*
 * Flattens a list of media items into intent extras keyed by item index, such as "uri_0" and
 * "title_0", with the count under media_item_count. createMediaItemsFromIntent rebuilds a list
 * from those extras, so both methods must keep the same key names. Only the first subtitle of an
 * item travels, and DRM extras appear only for items that have a DRM configuration. handleResponse
 * is separate: it broadcasts a given string inside the app's own package.
 */
package util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/** Puts media items into an intent and reads them back; hands on the periodic status answer. */
public class IntentUtil {

    /** The broadcast that carries the periodic status answer in its "response" extra. */
    public static final String ACTION_STATUS = "com.quatenex.android.multivision.STATUS";

    public static void addToIntent(List<MediaItem> mediaItems, Intent intent) {
        // The reader loops up to this count; an intent without it yields an empty list.
        intent.putExtra("media_item_count", mediaItems.size());
        for (int i = 0; i < mediaItems.size(); i++) {
            MediaItem item = mediaItems.get(i);
            // Every item must have a local configuration; one built without a URI makes this
            // throw.
            MediaItem.LocalConfiguration local = item.localConfiguration;
            intent.putExtra("uri_" + i, local.uri.toString());
            intent.putExtra("mime_type_" + i, local.mimeType);
            // A null title is stored as a null extra, which reads back as a null title.
            intent.putExtra("title_" + i, item.mediaMetadata.title == null ? null : item.mediaMetadata.title.toString());
            MediaItem.DrmConfiguration drm = local.drmConfiguration;
            if (drm != null) {
                intent.putExtra("drm_scheme_" + i, drm.scheme.toString());
                intent.putExtra("drm_license_uri_" + i, drm.licenseUri == null ? null : drm.licenseUri.toString());
                // Copied into a HashMap because an extra must be Serializable; the reader casts it
                // back to a Map.
                intent.putExtra("drm_key_request_properties_" + i, new HashMap<>(drm.licenseRequestHeaders));
                intent.putExtra("drm_multi_session_" + i, drm.multiSession);
                intent.putExtra("drm_force_default_license_uri_" + i, drm.forceDefaultLicenseUri);
                // Only whether the forced track list is empty travels; reading back true forces
                // sessions for both audio and video tracks.
                intent.putExtra("drm_session_for_clear_content_" + i, !drm.forcedSessionTrackTypes.isEmpty());
            }
            // With no clipping set, these are start 0 and C.TIME_END_OF_SOURCE, the same defaults
            // the reader uses when a key is missing.
            intent.putExtra("clip_start_position_ms_" + i, item.clippingConfiguration.startPositionMs);
            intent.putExtra("clip_end_position_ms_" + i, item.clippingConfiguration.endPositionMs);
            // Later subtitle configurations are dropped.
            if (!local.subtitleConfigurations.isEmpty()) {
                MediaItem.SubtitleConfiguration subtitle = local.subtitleConfigurations.get(0);
                intent.putExtra("subtitle_uri_" + i, subtitle.uri.toString());
                intent.putExtra("subtitle_mime_type_" + i, subtitle.mimeType);
                intent.putExtra("subtitle_language_" + i, subtitle.language);
            }
        }
    }

    @SuppressWarnings("unchecked")
    public static List<MediaItem> createMediaItemsFromIntent(Intent intent) {
        List<MediaItem> mediaItems = new ArrayList<>();
        // Example: media_item_count 2 reads keys with suffix _0 and _1.
        for (int i = 0; i < intent.getIntExtra("media_item_count", 0); i++) {
            MediaItem.Builder builder = new MediaItem.Builder()
                    .setUri(intent.getStringExtra("uri_" + i))
                    .setMimeType(intent.getStringExtra("mime_type_" + i))
                    .setMediaMetadata(new MediaMetadata.Builder().setTitle(intent.getStringExtra("title_" + i)).build())
                    .setClippingConfiguration(new MediaItem.ClippingConfiguration.Builder()
                            .setStartPositionMs(intent.getLongExtra("clip_start_position_ms_" + i, 0))
                            .setEndPositionMs(intent.getLongExtra("clip_end_position_ms_" + i, C.TIME_END_OF_SOURCE))
                            .build());
            String drmScheme = intent.getStringExtra("drm_scheme_" + i);
            // A present scheme alone turns DRM on; UUID.fromString throws on a malformed scheme
            // string.
            if (drmScheme != null) {
                builder.setDrmConfiguration(new MediaItem.DrmConfiguration.Builder(UUID.fromString(drmScheme))
                        .setLicenseUri(intent.getStringExtra("drm_license_uri_" + i))
                        .setLicenseRequestHeaders((Map<String, String>) intent.getSerializableExtra("drm_key_request_properties_" + i))
                        .setMultiSession(intent.getBooleanExtra("drm_multi_session_" + i, false))
                        .setForceDefaultLicenseUri(intent.getBooleanExtra("drm_force_default_license_uri_" + i, false))
                        .setForceSessionsForAudioAndVideoTracks(intent.getBooleanExtra("drm_session_for_clear_content_" + i, false))
                        .build());
            }
            String subtitleUri = intent.getStringExtra("subtitle_uri_" + i);
            // The subtitle MIME type and language are read only when a subtitle URI exists.
            if (subtitleUri != null) {
                builder.setSubtitleConfigurations(Collections.singletonList(
                        new MediaItem.SubtitleConfiguration.Builder(Uri.parse(subtitleUri))
                                .setMimeType(intent.getStringExtra("subtitle_mime_type_" + i))
                                .setLanguage(intent.getStringExtra("subtitle_language_" + i))
                                .build()));
            }
            mediaItems.add(builder.build());
        }
        return mediaItems;
    }

    /** Hands the periodic status answer on to the app as an {@link #ACTION_STATUS} broadcast. */
    public static void handleResponse(String response, Context context) {
        // setPackage limits delivery to receivers in this app's package.
        context.sendBroadcast(new Intent(ACTION_STATUS)
                .setPackage(context.getPackageName())
                .putExtra("response", response));
    }
}
