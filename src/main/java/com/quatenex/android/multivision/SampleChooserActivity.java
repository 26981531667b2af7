/*
 * Lists playable media entries in named groups and starts playback or a download for the one the
 * user picks. On creation the activity asks a remote service for the account's plan. The plan in
 * the response chooses which JSON list addresses go into sourceUrls, and loadSamples hands them to
 * SampleLoader, which parses them off the main thread and passes the groups to onSampleGroups for
 * SampleAdapter to show. A child click copies DRM settings from the entry's first media item into
 * a new builder, may resolve a redirect on a worker thread, and then opens PlayerActivity. Two
 * repeating Handler tasks run alongside: an hourly account status check that lives from onStart to
 * onStop, and a three-hour StatusFetchTask started in onResume whose failure unregisters the
 * receiver and retries a minute later.
 */
package com.quatenex.android.multivision;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.StrictMode;
import android.provider.Settings;
import android.util.JsonReader;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.RenderersFactory;
import com.google.android.exoplayer2.offline.DownloadService;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSourceInputStream;
import com.google.android.exoplayer2.upstream.DataSourceUtil;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.Util;
import com.google.common.collect.ImmutableList;
import com.squareup.picasso.Picasso;

import io.github.florent37.shapeofview.shapes.RoundRectView;

import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import okhttp3.OkHttpClient;

import model.User;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import security.DeviceCheck;

import session.SessionManager;

import util.AppGuard;
import util.AppInfo;
import util.CryptoUtil;
import util.IntentUtil;
import util.PlayerUtil;

/** An activity for selecting from a list of samples. */
public class SampleChooserActivity extends AppCompatActivity
    implements DownloadTracker.Listener, ExpandableListView.OnChildClickListener, SwipeRefreshLayout.OnRefreshListener  {
  /** Sample list group item, その名前とサンプルを含むクラス. */
  public static final class SampleGroup {
    /**
     * Group title. SampleLoader.getGroup uses it as the key when it merges groups with the same
     * name read from different lists.
     */
    public final String name;
    /**
     * Mutable list that SampleLoader appends to after each group object is fully read; the adapter
     * reads it for child counts and rows.
     */
    public final List<SampleEntry> samples;

    public SampleGroup(String name) {
      this.name = name;
      this.samples = new ArrayList<>();
    }
  }

  /** Sample list child item , その名前, 画像 Url, Uri を含むクラス. */
  public static final class SampleEntry {
    public final String title;
    public final String imageUrl;
    /**
     * Holds one item for a single stream, or the items of every playlist child flattened in order.
     */
    public final List<MediaItem> mediaItems;

    /**
     * An empty media list is rejected through Assertions.checkArgument, so mediaItems.get(0), used
     * by the adapter, the click handler and the download code, always exists. The list is copied
     * and wrapped unmodifiable, so later changes to the caller's list are not seen here.
     */
    public SampleEntry(String title, String imageUrl, List<MediaItem> mediaItems) {
      Assertions.checkArgument(!mediaItems.isEmpty());
      this.title = title;
      this.imageUrl = imageUrl;
      this.mediaItems = Collections.unmodifiableList(new ArrayList<>(mediaItems));
    }
  }

  /** サンプル リストアダプター. */
  public final class SampleAdapter extends BaseExpandableListAdapter implements View.OnClickListener {

    /**
     * Starts as the immutable empty list so the counts are zero before the first load finishes;
     * setGroups replaces it as a whole.
     */
    public List<SampleGroup> groups;

    public SampleAdapter() {
      groups = Collections.emptyList();
    }

    /**
     * Stores the reference rather than a copy, so the list from onSampleGroups becomes the
     * adapter's data; notifyDataSetChanged makes the list view query counts and rows again.
     */
    public void setGroups(List<SampleGroup> groups) {
      this.groups = groups;
      notifyDataSetChanged();
    }

    @Override
    public boolean hasStableIds() {
      // Ids are plain positions that change whenever the groups are replaced, so they are reported
      // as unstable.
      return false;
    }

    @Override
    public SampleEntry getChild(int groupPosition, int childPosition) {
      return getGroup(groupPosition).samples.get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
      // The child's position, which is unique only within its own group.
      return childPosition;
    }

    @Override
    public View getChildView(
        int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
      View view = convertView;
      // Listener and focus setup happen only when a row is first inflated, and recycled rows keep
      // both. A non-focusable button lets the row itself take the click, so onChildClick still
      // fires.
      if (view == null) {
        view = getLayoutInflater().inflate(R.layout.sample_list_item, parent, false);
        View downloadButton = view.findViewById(R.id.download_button);
        downloadButton.setOnClickListener(this);
        downloadButton.setFocusable(false);
      }
      // Binding runs for new and recycled rows alike because a recycled view may now stand for a
      // different sample.
      bindView(view, getChild(groupPosition, childPosition));
      return view;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
      return getGroup(groupPosition).samples.size();
    }

    @Override
    public SampleGroup getGroup(int groupPosition) {
      return groups.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
      return groups.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
      return groupPosition;
    }

    /**
     * The platform layout's root is a TextView, which is why the inflated view is cast directly
     * and given the group name.
     */
    @Override
    public View getGroupView(
        int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
      View view = convertView;
      if (view == null) {
        view =
            getLayoutInflater()
                .inflate(android.R.layout.simple_expandable_list_item_1, parent, false);
      }
      ((TextView) view)
              .setText(getGroup(groupPosition).name);
      return view;
    }

    @Override
    public boolean isChildSelectable(int arg0, int arg1) {
      return true;
    }

    @Override
    public void onClick(View view) {
      // bindView sets the button's tag to its row's sample, so the click reaches the right entry.
      onSampleDownloadButtonClicked((SampleEntry) view.getTag());
    }

    /**
     * Tags both the row and its download button with the sample: onChildClick reads the row tag
     * and onClick reads the button tag. The button colour shows three states: dark grey when
     * downloading is blocked, light grey when the entry can be downloaded but is not, and blue
     * when it is downloaded.
     */
    public final void bindView(View view, SampleEntry sample) {
      view.setTag(sample);
      ((TextView) view.findViewById(R.id.sample_title)).setText(sample.title);

      ImageView imageView = view.findViewById(R.id.imageView);
      Picasso.get().load(sample.imageUrl).into(imageView);

      // A block reason of 0 means the entry can be downloaded; see getDownloadBlockReason.
      boolean canDownload = getDownloadBlockReason(sample) == 0;
      // The short circuit keeps the tracker from being asked about playlists. Only the first item
      // is checked because downloadable entries hold exactly one.
      boolean isDownloaded = canDownload && downloadTracker.isDownloaded(sample.mediaItems.get(0));


      ImageButton downloadButton = view.findViewById(R.id.download_button);
      downloadButton.setTag(sample);
      // Example: a two-item playlist gives canDownload false, so the colour is 0xFF666666 whatever
      // the download state.
      downloadButton.setColorFilter(
          canDownload ? isDownloaded ? 0xFF42A5F5 : 0xFFBDBDBD : 0xFF666666);
      downloadButton.setImageResource(
          isDownloaded ? R.drawable.ic_download_done : R.drawable.ic_download);
    }
  }

  /** Loads sample list asynchronously. */
  public final class SampleLoader extends AsyncTask<String, Void, List<SampleGroup>> {

    /**
     * Set when any list fails. Complete groups read before the failure stay in the result, so
     * onSampleGroups shows them along with the error toast.
     */
    public boolean sawError;

    @Override
    public List<SampleGroup> doInBackground(String... uris) {
      List<SampleGroup> result = new ArrayList<>();
      DataSource dataSource = PlayerUtil.getDataSourceFactory(getApplicationContext(), "").createDataSource();
      for (String uri : uris) {
        DataSpec dataSpec = new DataSpec(Uri.parse(uri));
        DataSourceInputStream source = new DataSourceInputStream(dataSource, dataSpec);
        try {
          readSampleGroups(new JsonReader(new InputStreamReader(source, "UTF-8")), result);
        } catch (Exception e) {
          sawError = true;
        } finally {
          // Closing in finally also runs after parse errors, which the reused DataSource needs
          // before it is opened for the next address.
          DataSourceUtil.closeQuietly(dataSource);
        }
      }
      return result;
    }

    @Override
    public void onPostExecute(List<SampleGroup> result) {
      // Runs on the main thread, so the adapter and views can be updated from onSampleGroups.
      onSampleGroups(result, sawError);
    }

    /**
     * The top level of each list is a JSON array of group objects.
     */
    public final void readSampleGroups(JsonReader reader, List<SampleGroup> groups)
        throws IOException {
      reader.beginArray();
      while (reader.hasNext()) {
        readSampleGroup(reader, groups);
      }
      reader.endArray();
    }

    /**
     * An unknown key aborts the whole list with an IOException, which doInBackground records as
     * sawError. Entries are gathered first and merged only after the object closes, so a group
     * that fails part way adds nothing.
     */
    public final void readSampleGroup(JsonReader reader, List<SampleGroup> groups) throws IOException {
      String groupName = "";
      List<SampleEntry> entries = new ArrayList<>();

      reader.beginObject();
      while (reader.hasNext()) {
        String name = reader.nextName();
        switch (name) {
          case "name":
            groupName = reader.nextString();
            break;
          case "icon":
          // These values are read and discarded; each must be a string or JsonReader throws.
          case "_comment":
            reader.nextString();
            break;
          case "samples":
            reader.beginArray();
            while (reader.hasNext()) {
              entries.add(readEntry(reader, false));
            }
            reader.endArray();
            break;
          default:
            throw new IOException("Unsupported name: " + name, null);
        }
      }
      reader.endObject();

      // Because groups merge by name, two lists that both contain a group called "Movies" produce
      // one group holding the entries of both, in load order.
      SampleGroup group = getGroup(groupName, groups);
      group.samples.addAll(entries);
    }

    /**
     * Reads one entry object, allowing playlists only one level deep through insidePlaylist. A
     * playlist entry ignores its own builder settings and returns its children's media items. Any
     * other entry has its uri decrypted and becomes a single MediaItem with title metadata, an
     * inferred MIME type and an optional subtitle.
     */
    public final SampleEntry readEntry(JsonReader reader, boolean insidePlaylist) throws IOException {
      String title = null;
      String imageUrl = null;
      String uri = null;
      String extension = null;

      List<SampleEntry> playlistSamples = null;
      // The builder collects DRM, clipping and ad settings as their keys appear, so key order in
      // the JSON does not matter.
      MediaItem.Builder mediaItem = new MediaItem.Builder();

      Uri subtitleUri = null;
      String subtitleMimeType = null;
      String subtitleLanguage = null;

      reader.beginObject();
      
      while (reader.hasNext()) {
        String name = reader.nextName();
        switch (name) {
          case "name":
            title = reader.nextString();
            break;
          case "uri":
            uri = reader.nextString();
            break;
          case "playlist":
            // A playlist nested in a playlist throws IllegalStateException, not IOException;
            // doInBackground catches Exception, so it still counts as a load error.
            Assertions.checkState(!insidePlaylist, "Invalid nesting of playlists");
            playlistSamples = new ArrayList<>();
            reader.beginArray();
            while (reader.hasNext()) {
              playlistSamples.add(readEntry(reader, true));
            }
            reader.endArray();
            break;
          case "extension":
            extension = reader.nextString();
            break;
          case "drm_scheme":
            // ExoPlayer's Util.getDrmUuid turns a scheme name it knows, or a UUID string, into the
            // DRM UUID.
            mediaItem.setDrmUuid(Util.getDrmUuid(reader.nextString()));
            break;
          case "drm_license_url":
            String drmLicenseUrl = null;
            try {
              // The license address is stored encrypted. If decryption throws, the stack trace is
              // printed and a null license URI is set.
              drmLicenseUrl = CryptoUtil.decrypt("<DECRYPTION_KEY>", "", reader.nextString());
            } catch (Exception e) {
              e.printStackTrace();
            }
            mediaItem.setDrmLicenseUri(drmLicenseUrl);
            break;

          case "drm_force_default_license_uri":
            mediaItem.setDrmForceDefaultLicenseUri(reader.nextBoolean());
            break;
          case "drm_key_request_properties":
            // Headers that go with each license request for this item, taken from the nested
            // object's string pairs.
            Map<String, String> requestProperties = new HashMap<>();
            reader.beginObject();
            while (reader.hasNext()) {
              requestProperties.put(reader.nextName(), reader.nextString());
            }
            reader.endObject();
            mediaItem.setDrmLicenseRequestHeaders(requestProperties);
            break;
          case "drm_session_for_clear_content":
            if (reader.nextBoolean()) {
              // A true value also attaches the DRM session to unencrypted video and audio tracks;
              // false leaves the builder's default.
              mediaItem.setDrmSessionForClearTypes(ImmutableList.of(C.TRACK_TYPE_VIDEO, C.TRACK_TYPE_AUDIO));
            }
            break;
          case "subtitle_uri":
            // The three subtitle values are kept until the object ends because MediaItem.Subtitle
            // needs them together.
            subtitleUri = Uri.parse(reader.nextString());
            break;
          case "subtitle_mime_type":
            subtitleMimeType = reader.nextString();
            break;
          case "subtitle_language":
            subtitleLanguage = reader.nextString();
            break;
          case "ad_tag_uri":
            mediaItem.setAdTagUri(reader.nextString());
            break;
          case "drm_multi_session":
            mediaItem.setDrmMultiSession(reader.nextBoolean());
            break;
          case "icon":
            imageUrl = reader.nextString();
            break;
          case "clip_start_position_ms":
            // Clip bounds are in milliseconds and apply to this entry's single media item.
            mediaItem.setClipStartPositionMs(reader.nextLong());
            break;
          case "clip_end_position_ms":
            mediaItem.setClipEndPositionMs(reader.nextLong());
            break;
          default:
            throw new IOException("Unsupported name: " + name, null);
        }
      }
      reader.endObject();

      // Example: a playlist of three single-stream children yields an entry with three media
      // items, and getDownloadBlockReason then disables its download button.
      if (playlistSamples != null) {
        List<MediaItem> playlistItems = new ArrayList<>();
        for (int i = 0; i < playlistSamples.size(); i++) {
          playlistItems.addAll(playlistSamples.get(i).mediaItems);
        }

        return new SampleEntry(title, imageUrl, playlistItems);
      } else {
        // The stream address is stored encrypted in the list.
        String decryptedUri = null;
        try {
          decryptedUri = CryptoUtil.decrypt("<DECRYPTION_KEY>", "", uri);
        } catch (Exception e) {
          e.printStackTrace();
        }
        // The content type is inferred from the decrypted address and the optional extension, then
        // mapped to an adaptive MIME type such as DASH or HLS. For progressive content the mapping
        // gives null, and the player detects the format itself.
        String sampleMimeType = Util.getAdaptiveMimeTypeForContentType(Util.inferContentType(Uri.parse(decryptedUri), extension));
        mediaItem
                .setUri(decryptedUri)
                .setMediaMetadata(new MediaMetadata.Builder().setTitle(title).build())
                .setMimeType(sampleMimeType);

        if (subtitleUri != null) {
          // A subtitle_uri without subtitle_mime_type fails checkNotNull, which rejects the whole
          // list.
          MediaItem.Subtitle subtitle =
              new MediaItem.Subtitle(
                  subtitleUri,
                  Assertions.checkNotNull(
                      subtitleMimeType, "subtitle_mime_type is required if subtitle_uri is set."),
                  subtitleLanguage);
          mediaItem.setSubtitles(Collections.singletonList(subtitle));
        }
        return new SampleEntry(title, imageUrl, Collections.singletonList(mediaItem.build()));
      }
    }

    /**
     * Linear search that returns the group with that name or appends a new one, so group order
     * follows first appearance across the lists.
     */
    public final SampleGroup getGroup(String groupName, List<SampleGroup> groups) {
      for (int i = 0; i < groups.size(); i++) {
        if (Util.areEqual(groupName, groups.get(i).name)) {
          return groups.get(i);
        }
      }
      SampleGroup group = new SampleGroup(groupName);
      groups.add(group);
      return group;
    }
  }

  /**
   * Runs on the main thread with the address taken from a redirect. It saves the clicked position
   * for onSampleGroups to restore. It then sets the redirect target as the URI of the builder from
   * onChildClick, which already holds the DRM settings, with an empty title and a MIME type
   * inferred from the address alone. The item reaches PlayerActivity through IntentUtil along with
   * the raw address and the decoder preference.
   */
  private void startPlayback(int groupPosition, int childPosition, String redirectUrl , MediaItem.Builder mediaItem ) {
    SharedPreferences.Editor editor = getPreferences(MODE_PRIVATE).edit();
    editor.putInt(GROUP_POSITION_PREFERENCE_KEY, groupPosition);
    editor.putInt(CHILD_POSITION_PREFERENCE_KEY, childPosition);
    editor.apply();
    String sampleMimeType = Util.getAdaptiveMimeTypeForContentType(Util.inferContentType(Uri.parse(redirectUrl), null));
    mediaItem
            .setUri(redirectUrl)
            .setMediaMetadata(new MediaMetadata.Builder().setTitle("").build())
            .setMimeType(sampleMimeType);
    Intent intent = new Intent(this, PlayerActivity.class);
    intent.putExtra("url", redirectUrl);
    intent.putExtra("prefer_extension_decoders", isMenuItemChecked(preferExtensionItem));
    IntentUtil.addToIntent(Collections.singletonList(mediaItem.build()), intent);
    startActivity(intent);
  }

  /**
   * Preference keys for the last opened group and child; -1 means none, and onRefresh writes -1 to
   * clear them.
   */
  private static final String GROUP_POSITION_PREFERENCE_KEY = "sample_chooser_group_position";
  private static final String CHILD_POSITION_PREFERENCE_KEY = "sample_chooser_child_position";


  public SampleAdapter adapter;
  public ExpandableListView sampleList;
  public MenuItem preferExtensionItem;
  /**
   * Addresses of the JSON lists. The plan response sets them, and loadSamples requires them to be
   * non-null.
   */
  public String[] sourceUrls;

  /**
   * The device's Settings.Secure.ANDROID_ID, sent with the status report and the logout request.
   */
  public String deviceId;

  public User account;
  /**
   * Handler and runnable for the hourly status task, created in onStart and cancelled in onStop.
   */
  public Handler statusHandler;
  public Runnable statusRunnable;


  /**
   * Tracker from PlayerUtil; the activity listens to it between onStart and onStop to refresh the
   * download icons.
   */
  public DownloadTracker downloadTracker;

  /**
   * Set from PlayerUtil.useExtensionRenderers before invalidateOptionsMenu, so onCreateOptionsMenu
   * can show or hide the decoder option.
   */
  public boolean extensionAvailable;



  public SwipeRefreshLayout refreshLayout;

  public ProgressBar progressBar;



  /**
   * Holds the launching intent, read in the plan response handlers for its data address.
   */
  public Intent intent;

  public RoundRectView circleCuenta;

  /**
   * Builds a bottom-sheet-styled dialog whose button opens LoginActivity. The builder is kept in
   * alertBuilder, and fetchRemoteStatus shows the sheet only while that field is null, so it is
   * built at most once per activity instance.
   */
  public void showVerifyAccountSheet(){

    this.alertBuilder = new AlertDialog.Builder(SampleChooserActivity.this, R.style.BottomSheetDialogTheme);

    LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    View sheetView = inflater.inflate(R.layout.layout_bottom_verificar_cuenta, null);
    this.alertBuilder.setView(sheetView);
    this.alertDialog = this.alertBuilder.create();
    TextView button_actulizar = sheetView.findViewById(R.id.btn_actulizar);
    // setCancelable is applied to the builder before show(), so the dialog it creates ignores back
    // presses and outside taps.
    this.alertBuilder.setCancelable(false);
    this.alertBuilder.show();

    button_actulizar.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // Opening the login screen leaves both this sheet and the activity in place.
        Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
        startActivity(intent);
      }
    });

  }

  public AlertDialog.Builder alertBuilder;
  public AlertDialog alertDialog;

  /**
   * Sets up the views, identifiers, downloads and receiver, then asks for the account plan. The
   * list loads only when that response arrives, so the progress bar stays visible until
   * onSampleGroups hides it. The first guard check returns before any setup when the device is
   * blocked.
   */
  @SuppressLint({"WrongViewCast", "HardwareIds"})
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.sample_chooser_activity);

    AppGuard.check(this);
    if (DeviceCheck.isBlocked(this)) {
      finish();
      return;
    }

    adapter = new SampleAdapter();
    sampleList = findViewById(R.id.sample_list);
    this.circleCuenta = findViewById(R.id.circleCuenta);
    circleCuenta.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        showLogoutDialog();
      }
    });

    // Main-thread handler that the click worker thread uses to start playback.
    mainHandler = new Handler(Looper.getMainLooper());
    deviceId = Settings.Secure.getString(getContentResolver(),
            Settings.Secure.ANDROID_ID);

    progressBar = findViewById(R.id.progressBar);

    refreshLayout = findViewById(R.id.refresh_layout);
    refreshLayout.setColorSchemeResources(R.color.exo_black_opacity_30);
     refreshLayout.setOnRefreshListener(this);



    sampleList.setAdapter(adapter);
    sampleList.setOnChildClickListener(this);

    // The stored user's email goes into the plan request below and into the status tasks.
    account = SessionManager.getInstance(getApplicationContext()).getUser();
    downloadTracker = PlayerUtil.getDownloadTracker(this);
    // Start the download service, falling back to the other start call if this one is refused.
    try {
      DownloadService.start(this, DemoDownloadService.class);
    } catch (IllegalStateException e) {
      DownloadService.startForeground(this, DemoDownloadService.class);
    }







    AppInfo.setApplicationName(getString(R.string.application_name));

    try {
      // Package details are stored in fields, and any failure is ignored, leaving the defaults.
      PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
      versionCode = packageInfo.versionCode;
      versionName  = packageInfo.versionName;
      packageName  = getApplicationContext().getPackageName();
    } catch (Exception ignored){

    }

    // The receiver restarts the periodic refresh.
    IntentFilter filter = new IntentFilter(Intent.ACTION_BOOT_COMPLETED);
    // Unregistered in onDestroy or after a failed StatusFetchTask. Both unregister calls catch
    // IllegalArgumentException because either one may run first.
    registerReceiver(refreshReceiver, filter);



    AppGuard.check(this);
    if (DeviceCheck.isBlocked(this)) {
      finish();
    }
////// verificar
    String url = "https://api.service.example/nuevo/verificar_plan.php?correo="+ Uri.encode(account.getEmail());



    // The response is a JSON array. For each object the plan is read, sourceUrls is rebuilt and
    // loadSamples starts. Example: plan "sinhot" gives one list address and "conhot" another,
    // while any other plan leaves sourceUrls empty, so the loader returns no groups.
    JsonArrayRequest request = new JsonArrayRequest(url, new Response.Listener<JSONArray>() {
      @Override
      public void onResponse(JSONArray response) {
        try {

          for (int i = 0; i < response.length(); i++) {
            JSONObject obj = response.getJSONObject(i);

            plan = obj.getString("plan");

            intent = getIntent();
            String dataUri = intent.getDataString();
            if (dataUri != null) {
              sourceUrls = new String[]{dataUri};
            }

            ArrayList<String> uriList = new ArrayList<>();
            getAssets();

            if (plan.equals("sinhot")) {
              uriList.add("https://raw.githubusercontent.com/example-user/example-repo/main/lista3.json");
            }
            if (plan.equals("conhot")) {
              uriList.add("https://raw.githubusercontent.com/example-user/example-repo/refs/heads/main/tv.json");
            }
            sourceUrls = new String[uriList.size()];
            uriList.toArray(sourceUrls);
            // Sorting fixes the load order, which in turn decides the order of groups in the
            // merged result.
            Arrays.sort(sourceUrls);
            extensionAvailable = PlayerUtil.useExtensionRenderers();
            // Rebuilding the menu updates preferExtensionItem's visibility from
            // extensionAvailable.
            invalidateOptionsMenu();
            loadSamples();

          }
        } catch (JSONException e) {
          e.printStackTrace();
        }
      }
    }, new Response.ErrorListener() {
      @Override
      public void onErrorResponse(VolleyError error) {
        VolleyLog.d("TAG", "Error: " + error.getMessage());
      }
    }){
      @Override
      public String getBodyContentType() {
        return "application/json; charset=utf-8";
      }

    };

    // A new Volley queue is created for this request and kept in requestQueue.
    requestQueue = Volley.newRequestQueue(this);
    requestQueue.add(request);
  }

  /**
   * Runs again after each invalidateOptionsMenu, which refreshes preferExtensionItem. Until the
   * first run the field is null, and isMenuItemChecked treats it as unchecked.
   */
  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.sample_chooser_menu, menu);
    preferExtensionItem = menu.findItem(R.id.prefer_extension_decoders);
    preferExtensionItem.setVisible(extensionAvailable);
    return true;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // Every item toggles its check mark; preferExtensionItem's state is read when playback or a
    // download starts.
    item.setChecked(!item.isChecked());
    return true;
  }

  @Override
  public void onBackPressed() {
    // Back sends the task to the background instead of finishing the activity, so the loaded list
    // and the periodic tasks survive.
    moveTaskToBack(true);
  }

  /**
   * Registers for download changes and redraws the rows so their icons match changes made while
   * stopped. A logged-out session opens LoginActivity in a fresh task that clears this one. The
   * hourly status task is then posted to run at once and reschedules itself.
   */
  @Override
  public void onStart() {
    super.onStart();

    AppGuard.check(this);
    if (DeviceCheck.isBlocked(this)) {
      finish();
    }


    downloadTracker.addListener(this);
    adapter.notifyDataSetChanged();


    if (!SessionManager.getInstance(this).isLoggedIn()) {
      Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
      intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
      startActivity(intent);
    }


    account = SessionManager.getInstance(getApplicationContext()).getUser();

    statusHandler = new Handler();
    statusRunnable = new Runnable() {
      @Override
      public void run() {
        // Ejecuta la acción en el hilo principal
        statusHandler.removeCallbacks(this);

        // Llama a las funciones en el hilo principal
        fetchRemoteStatus(urlPrefix + account.getEmail() + urlSeparator + account.getToken());
        sendStatusReport(account.getEmail(), deviceId);

        // Vuelve a programar la tarea cada hora
        statusHandler.postDelayed(this, 3600000L);
      }
    };

// Comienza a ejecutar la tarea
    statusHandler.post(statusRunnable);


  }



  /**
   * Requires sourceUrls from the plan response; null fails checkNotNull. Each call starts a new
   * SampleLoader, so overlapping reloads can finish in either order, and the last to finish sets
   * the adapter.
   */
  public final void loadSamples() {
    Assertions.checkNotNull(sourceUrls);
    // Stops here if a storage permission request was started for one of the lists.
    for (int i = 0; i < sourceUrls.length; i++) {
      if(Util.maybeRequestReadExternalStoragePermission(this, Uri.parse(sourceUrls[i]))){
        return;
      }
    }

    new SampleLoader().execute(sourceUrls);
  }

  /**
   * Address of the clicked entry's first media item, read by the worker thread in onChildClick.
   */
  public String url = null;

  /**
   * Copies the license URI and DRM scheme of the entry's first media item into a fresh builder. A
   * worker thread then compares the address's host with a fixed value. On a match it requests the
   * address without following redirects and, for a 301 or 302, posts startPlayback with the
   * Location header. Otherwise it saves the position and opens PlayerActivity with the entry's own
   * media items. Returns true so the list treats the click as handled.
   */
  @Override
  public boolean onChildClick(
          ExpandableListView parent, View view, int groupPosition, int childPosition, long id) {

    this.clickState = "click";
    // The row tag set in bindView holds the sample.
    SampleEntry sample = (SampleEntry) view.getTag();
    url = String.valueOf(sample.mediaItems.get(0).localConfiguration.uri);
    // Reset on every click so the previous entry's DRM values do not carry over.
    drm_license_url = null;
    drm_scheme = null;


    if(sample.mediaItems != null && !sample.mediaItems.isEmpty()) {
      if(sample.mediaItems.get(0).localConfiguration != null) {
        if(sample.mediaItems.get(0).localConfiguration.drmConfiguration != null) {
          if (sample.mediaItems.get(0).localConfiguration.drmConfiguration.licenseUri != null) {
            drm_license_url = String.valueOf(sample.mediaItems.get(0).localConfiguration.drmConfiguration.licenseUri);

          }
        }
      }
    }

    if(sample.mediaItems != null && !sample.mediaItems.isEmpty()) {
      if(sample.mediaItems.get(0).localConfiguration != null) {
        if(sample.mediaItems.get(0).localConfiguration.drmConfiguration != null) {
          if (sample.mediaItems.get(0).localConfiguration.drmConfiguration.scheme != null) {
            drm_scheme = sample.mediaItems.get(0).localConfiguration.drmConfiguration.scheme;


          }
        }
      }
    }


    MediaItem.Builder mediaItem = new MediaItem.Builder();
    HashMap<String, String> drmKeyRequestProperties = new HashMap<>();

    if (drm_license_url != null) {
      mediaItem.setDrmLicenseRequestHeaders(drmKeyRequestProperties);
      mediaItem.setDrmLicenseUri(drm_license_url);
    }

    // Uses the same clear-content setting that readEntry applies for
    // drm_session_for_clear_content, whenever a scheme is present.
    if (drm_scheme != null) {
      mediaItem.setDrmSessionForClearTypes(ImmutableList.of(C.TRACK_TYPE_VIDEO, C.TRACK_TYPE_AUDIO));
      mediaItem.setDrmUuid(drm_scheme);
    }
    StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
    StrictMode.setThreadPolicy(policy);

    new Thread(() -> {
      try {
        // An http address is rewritten to https before the host is read.
        URL url1 = new URL(url.replace("http://","https://"));
        String domain = url1.getHost();
        if(domain.equals("")){

          // Resolve the redirect by hand to play the final address.
          HttpURLConnection conn = (HttpURLConnection) url1.openConnection();
          // Redirects are not followed, so the first response's Location header can be read.
          conn.setInstanceFollowRedirects( false );
            try {
              // Adds a header that CryptoUtil builds from the account email. If building it
              // throws, the request is sent without it.
              String xauthorization = CryptoUtil.buildAuthorization(null, null, account.getEmail());
              conn.setRequestProperty( "xauthorization", xauthorization );
            } catch (Exception e) {
              e.printStackTrace();
            }
          conn.setRequestProperty( "User-Agent", "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/93.0.4577.63 Safari/537.36");
          int responseCode = conn.getResponseCode();
          // Example: a 302 with a Location header posts startPlayback with that address, while a
          // 200 or any other code starts nothing.
          if (responseCode == HttpURLConnection.HTTP_MOVED_TEMP || responseCode == HttpURLConnection.HTTP_MOVED_PERM) {
            String redirectUrl = conn.getHeaderField("Location");
            // startPlayback writes preferences and starts an activity, so it is posted to the main
            // thread.
            mainHandler.post(() -> {
              startPlayback(groupPosition, childPosition, redirectUrl , mediaItem );
            });
          }
          conn.disconnect();
        }else {
          SharedPreferences.Editor editor = getPreferences(MODE_PRIVATE).edit();
          editor.putInt(GROUP_POSITION_PREFERENCE_KEY, groupPosition);
          editor.putInt(CHILD_POSITION_PREFERENCE_KEY, childPosition);
          editor.apply();
          Intent intent = new Intent(this, PlayerActivity.class);
          // This path passes the address as it was before the https rewrite, together with the
          // entry's original media items, DRM headers included.
          intent.putExtra("url", url);
          intent.putExtra("prefer_extension_decoders", isMenuItemChecked(preferExtensionItem));
          IntentUtil.addToIntent(sample.mediaItems, intent);
          startActivity(intent);
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
    }).start();
    return true;
  }

  /**
   * Handles a menu that has not been created yet by returning false.
   */
  public static boolean isMenuItemChecked(MenuItem menuItem) {
    return menuItem != null && menuItem.isChecked();
  }

  /**
   * Returns a string resource explaining why an entry cannot be downloaded, or 0 when it can; only
   * entries with more than one media item are blocked.
   */
  public final int getDownloadBlockReason(SampleEntry sample) {
    if (sample.mediaItems.size() > 1) {
      return R.string.download_playlist_unsupported;
    } else {
      return 0;
    }
  }

  /**
   * A blocked entry shows its reason as a toast. Any other entry is toggled through the tracker
   * with a renderers factory that follows the decoder preference.
   */
  public final void onSampleDownloadButtonClicked(SampleEntry sample) {
    int downloadUnsupportedStringId = getDownloadBlockReason(sample);
    if (downloadUnsupportedStringId != 0) {
      Toast.makeText(getApplicationContext(), downloadUnsupportedStringId, Toast.LENGTH_LONG).show();
    } else {
        RenderersFactory renderersFactory =
                PlayerUtil.buildRenderersFactory(this, isMenuItemChecked(preferExtensionItem));
        downloadTracker.toggleDownload(getSupportFragmentManager(), sample.mediaItems.get(0), renderersFactory);
    }
  }

  /**
   * Sets the groups even after an error, so a partly failed load still lists whatever was read,
   * then restores the saved position.
   */
  public final void onSampleGroups(final List<SampleGroup> groups, boolean sawError) {

    if (sawError) {
      Toast.makeText(getApplicationContext(), R.string.sample_list_load_error, Toast.LENGTH_LONG)
          .show();
    }
    adapter.setGroups(groups);
    SharedPreferences preferences = getPreferences(MODE_PRIVATE);
    int groupPosition = preferences.getInt(GROUP_POSITION_PREFERENCE_KEY, -1);
    int childPosition = preferences.getInt(CHILD_POSITION_PREFERENCE_KEY, -1);
    // Restore the last selected sample if the stored position is set and still in bounds.
    if (groupPosition != -1
        && childPosition != -1
        && groupPosition < groups.size()
        && childPosition < groups.get(groupPosition).samples.size()) {
      // Example: with saved positions 2 and 0 and at least three groups, group 2 expands and its
      // first child is selected. After onRefresh writes -1 to both, nothing is selected.
      sampleList.expandGroup(groupPosition);
      sampleList.setSelectedChild(groupPosition, childPosition, true);
    }
    // The progress bar is hidden only once a load has finished.
    progressBar.setVisibility(View.GONE);
  }



  /**
   * The three-hour task starts only while refreshing is false, so coming back to the activity does
   * not add a second copy.
   */
  @Override
  public void onResume() {
    super.onResume();
    AppGuard.check(this);
    if (DeviceCheck.isBlocked(this)) {
      finish();
    }


    if (!refreshing) {
      startPeriodicRefresh();



    }

  }

  @Override
  public void onStop() {
    // Mirrors onStart by stopping icon updates and the hourly status task while the activity is
    // hidden. The three-hour task keeps running until onDestroy.
    downloadTracker.removeListener(this);
    statusHandler.removeCallbacks(statusRunnable);
    super.onStop();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    try {
      unregisterReceiver(refreshReceiver);
    } catch (IllegalArgumentException ignored) {
      // Already unregistered after a failed status fetch.
    }
    // Cancels the pending three-hour run and clears the flag.
    stopPeriodicRefresh();
  }

  /**
   * After a two-second delay, asks for the plan again and reloads the lists the same way onCreate
   * does. It also clears the saved position so the reload does not jump back, and ends the
   * spinner. The spinner stops when the request is queued, before the lists arrive.
   */
  @Override
  public void onRefresh() {
    AppGuard.check(this);
    if (DeviceCheck.isBlocked(this)) {
      finish();
    }
    refreshLayout.postDelayed(new Runnable() {
      @Override
      public void run() {
        String url = "https://api.service.example/nuevo/verificar_plan.php?correo=" + Uri.encode(account.getEmail());

        JsonArrayRequest request = new JsonArrayRequest(url, new Response.Listener<JSONArray>() {
          @Override
          public void onResponse(JSONArray response) {
            try {
              for (int i = 0; i < response.length(); i++) {
                JSONObject obj = response.getJSONObject(i);

                plan = obj.getString("plan");

                intent = getIntent();
                String dataUri = intent.getDataString();
                if (dataUri != null) {
                  sourceUrls = new String[]{dataUri};
                }

                ArrayList<String> uriList = new ArrayList<>();
                getAssets();

                if (plan.equals("sinhot")) {
                  uriList.add("https://raw.githubusercontent.com/example-user/example-repo/main/lista3.json");
                }
                if (plan.equals("conhot")) {
                  uriList.add("https://raw.githubusercontent.com/example-user/example-repo/refs/heads/main/tv.json");
                }
                sourceUrls = new String[uriList.size()];
                uriList.toArray(sourceUrls);
                Arrays.sort(sourceUrls);
                extensionAvailable = PlayerUtil.useExtensionRenderers();
                invalidateOptionsMenu();
                loadSamples();
              }
            } catch (JSONException e) {
              e.printStackTrace();
            }
          }
        }, new Response.ErrorListener() {
          @Override
          public void onErrorResponse(VolleyError error) {
            VolleyLog.d("TAG", "Error: " + error.getMessage());
          }
        }) {
          @Override
          public String getBodyContentType() {
            return "application/json; charset=utf-8";
          }
        };

        requestQueue = Volley.newRequestQueue(SampleChooserActivity.this);
        requestQueue.add(request);
        SharedPreferences.Editor editor = getPreferences(MODE_PRIVATE).edit();
        editor.putInt(GROUP_POSITION_PREFERENCE_KEY, -1);
        editor.putInt(CHILD_POSITION_PREFERENCE_KEY, -1);
        editor.apply();
        refreshLayout.setRefreshing(false);
      }
    }, 2000L);
  }

  @Override
  public void onDownloadsChanged() {
    // Redraws the rows so the download icons follow the tracker.
    adapter.notifyDataSetChanged();
  }

  /**
   * The most recent Volley queue, replaced by each plan and status request.
   */
  public RequestQueue requestQueue;

  /**
   * The positive button runs triggerLogout; the negative button only closes the dialog.
   */
  public final void showLogoutDialog() {
    new AlertDialog.Builder(SampleChooserActivity.this)
            .setIcon(R.drawable.ic_baseline_person)
            .setTitle("Cerrar cuenta")
            .setMessage("Estas seguro que desea hacer esta acción?")
            .setPositiveButton("", (dialog, which) -> {
              // Log out logic here
              triggerLogout(SampleChooserActivity.this);
            })
            .setNegativeButton("", null)
            .show();
  }



  /**
   * Clears the local session first, then sends the remote logout request.
   */
  public final void logout() {

    SessionManager.getInstance(getApplicationContext()).logout();

    logoutRemote(new String(new byte[]{}));

  }

  /**
   * POSTs the device id as a form parameter. A non-empty response opens LoginActivity in a cleared
   * task, an empty response shows a toast, and a network error shows its text.
   */
  public final void logoutRemote(String url) {

    StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
      @Override
      public void onResponse(String response) {
        if (!response.isEmpty()) {
          Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
          intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
          startActivity(intent);
        } else {
          Toast.makeText(SampleChooserActivity.this, "NO SE PUDO CERRAR SU CUENTA.", Toast.LENGTH_SHORT).show();
        }
      }
    }, new Response.ErrorListener() {
      @Override
      public void onErrorResponse(VolleyError volleyError) {
        Toast.makeText(SampleChooserActivity.this, volleyError.toString(), Toast.LENGTH_SHORT).show();
      }
    }) {
      @Override
      public Map<String, String> getParams() {
        // Volley sends the map from getParams as the form body of the POST.
        Map<String, String> params = new HashMap<>();

        params.put(headerKey, deviceId);
        return params;
      }


    };
    Volley.newRequestQueue(this).add(stringRequest);
  }

  /**
   * Sets refreshing before posting so onResume and the receiver do not start another copy. Each
   * run starts a StatusFetchTask and reposts itself. The fields receive a new handler and runnable
   * each time, so stopPeriodicRefresh can cancel only the latest pair.
   */
  public final void startPeriodicRefresh() {
    refreshing = true;
    playlistHandler = new Handler();
    playlistRunnable = new Runnable() {
      @Override
      public void run() {
        new StatusFetchTask().execute();
        // Runs again every three hours.
        playlistHandler.postDelayed(this, 10800000L);
      }
    };
    playlistHandler.post(playlistRunnable);
  }

  /**
   * Clearing the flag lets onResume or the receiver start the task again.
   */
  public final void stopPeriodicRefresh() {
    if (playlistHandler != null && playlistRunnable != null) {
      playlistHandler.removeCallbacks(playlistRunnable);
    }
    refreshing = false;
  }

  /**
   * Reads the status and "tell" message of each object. "error" shows the verify sheet, and "dias"
   * and "horas" save a new User whose plan comes from the response. A JSONException stops the
   * loop, so objects after a malformed one are skipped.
   */
  public final void fetchRemoteStatus(String url) {
    JsonArrayRequest request = new JsonArrayRequest(url, new Response.Listener<JSONArray>() {
      @Override
      public void onResponse(JSONArray response) {
        try {
          for (int i = 0; i < response.length(); i++) {
            JSONObject jsonObject = response.getJSONObject(i);
            String status = jsonObject.getString("status");
            statusMessage = jsonObject.getString("tell");
            if (status.equals("error")) {
              // showVerifyAccountSheet sets alertBuilder, so this check shows the sheet at most
              // once.
              if (alertBuilder == null) {
                showVerifyAccountSheet();
              }
            } else if (status.equals("dias")) {
              int planId = jsonObject.getInt("plan");
              User user = new User();
              user.setPlan(planId);
              SessionManager.getInstance(getApplicationContext()).saveUser(user);
              int value = jsonObject.getInt(new String(new byte[]{}));
              if (value > 0 || value <= 5 || value == 2 || value < 0 || value != 0) {
                continue;
              }
              if (alertBuilder == null) {
                showVerifyAccountSheet();
              }
            } else if (status.equals("horas")) {
              int planId = jsonObject.getInt("plan");
              User user = new User();
              user.setPlan(planId);
              SessionManager.getInstance(getApplicationContext()).saveUser(user);
              jsonObject.getString(new String(new byte[]{}));
            }
          }
        } catch (JSONException e) {
          e.printStackTrace();
        }
      }
    }, new Response.ErrorListener() {
      @Override
      public void onErrorResponse(VolleyError error) {
        VolleyLog.e("TAG", "Error: " + error.getMessage());
      }
    }) {
      @Override
      public String getBodyContentType() {
        return "application/json; charset=utf-8";
      }
    };
    requestQueue = Volley.newRequestQueue(this);
    requestQueue.add(request);
  }

  /**
   * POSTs with a null body to an address built from the email and device id, and passes the array
   * response to handleServerMessages; errors are ignored.
   */
  public final void sendStatusReport(String email, String deviceId) {
    String prefix = new String(new byte[]{});
    String separator = new String(new byte[]{});
    Volley.newRequestQueue(this).add(new JsonArrayRequest(Request.Method.POST, prefix + email + separator + deviceId, null,
        response -> handleServerMessages(response), new Response.ErrorListener() {
          @Override
          public void onErrorResponse(VolleyError error) {}
        }));
  }

  /**
   * Handler, runnable and flag of the three-hour task; refreshing stays true while it is
   * scheduled.
   */
  public Handler playlistHandler;
  public Runnable playlistRunnable;
  public boolean refreshing = false;
  /**
   * Restarts the three-hour task when the broadcast it is registered for arrives.
   */
  public BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
    @Override
    public void onReceive(Context context, Intent intent) {
      triggerStartPeriodicRefresh(SampleChooserActivity.this);
    }
  };


  /**
   * Fetches a text status with OkHttp off the main thread. A body goes to
   * IntentUtil.handleResponse. A network failure or missing body unregisters the receiver, stops
   * the periodic task and schedules a restart one minute later.
   */
  public class StatusFetchTask extends AsyncTask<Void, Void, String> {



    @Override
    public String doInBackground(Void... params) {
      StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
      StrictMode.setThreadPolicy(policy);
      OkHttpClient client = new OkHttpClient();
      okhttp3.Request request = new okhttp3.Request.Builder()
              .url("https://api.service.example/89283.php")
              .build();

      // try-with-resources closes the response after the body is read or an exception is thrown.
      try (okhttp3.Response response = client.newCall(request).execute()) {
        return response.body() != null ? response.body().string() : null;
      } catch (IOException e) {
        e.printStackTrace();
      }

      return null;
    }

    @Override
    public void onPostExecute(String result) {
      super.onPostExecute(result);
      if (result != null) {
        IntentUtil.handleResponse(result, getApplicationContext());
      } else {
        try {
          unregisterReceiver(refreshReceiver);
        } catch (IllegalArgumentException ignored) {
          // Already unregistered by an earlier failure.
        }
        triggerStopPeriodicRefresh(SampleChooserActivity.this);

        // The retry comes 60 seconds later, and restartRefreshing skips it if the activity has
        // been destroyed by then.
        new Handler().postDelayed(this::restartRefreshing, 60000L);
      }
    }

    private void restartRefreshing() {
      if (!isDestroyed()) {
        triggerStartPeriodicRefresh(SampleChooserActivity.this);
      }
    }
  }
  public String drm_license_url = null;
  public UUID drm_scheme = null;
  /**
   * Set to "click" on every child click.
   */
  public String clickState = "noclick";
  public Handler mainHandler;
  public String versionName;
  public int versionCode;
  public String packageName;
  public String statusMessage;
  public String plan;

  /**
   * Parameter name under which logoutRemote sends the device id.
   */
  public String headerKey = new String(new byte[]{105, 100});


  /**
   * Reads "msg" from each object, and when it equals the logout message the session is cleared and
   * LoginActivity opens in a cleared task. The try sits inside the loop, so a malformed object is
   * skipped and the next one is still read.
   */
  private void handleServerMessages(JSONArray response) {
    for (int i = 0; i < response.length(); i++) {
      try {
        JSONObject jsonObject = response.getJSONObject(i);
        String msg = jsonObject.getString("msg");
        String logout_message = new String(new byte[]{});
        String second_message = new String(new byte[]{});

        // Cierra la sesión si el servidor lo indica
        if(msg.equals(logout_message)){
          SessionManager.getInstance(getApplicationContext()).logout();
          Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
          intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
          startActivity(intent);
        } else {
          msg.equals(second_message);
        }

      } catch (JSONException e) {
        e.printStackTrace();
      }
    }
  }


  /**
   * Static forwarders give outside callers access to the activity's members; each one only reads,
   * writes or calls the matching instance member.
   */
  public static boolean setExtensionAvailable(SampleChooserActivity activity, boolean extensionAvailable) {
    activity.extensionAvailable = extensionAvailable;
    return extensionAvailable;
  }

  public static void triggerLoadSamples(SampleChooserActivity activity) {
    activity.loadSamples();
  }

  public static SwipeRefreshLayout getRefreshLayout(SampleChooserActivity activity) {
    return activity.refreshLayout;
  }

  public static void triggerFetchRemoteStatus(SampleChooserActivity activity, String url) {
    activity.fetchRemoteStatus(url);
  }

  public static void triggerSendStatusReport(SampleChooserActivity activity, String email, String deviceId) {
    activity.sendStatusReport(email , deviceId);
  }

  public static Handler getPlaylistHandler(SampleChooserActivity activity) {
    return activity.playlistHandler;
  }

  public static void triggerLogout(SampleChooserActivity activity) {
    activity.logout();
  }

  public static void triggerStartPeriodicRefresh(SampleChooserActivity activity) {
    activity.startPeriodicRefresh();
  }

  public static void triggerShowLogoutDialog(SampleChooserActivity activity) {
    activity.showLogoutDialog();
  }

  public static void triggerPopulateSamples(SampleChooserActivity activity, List<SampleGroup> result, boolean sawError) {
    activity.onSampleGroups(result, sawError);
  }

  public static void triggerStartDownload(SampleChooserActivity activity, SampleEntry sample) {
    activity.onSampleDownloadButtonClicked(sample);
  }

  public static int triggerDownloadBlockReason(SampleChooserActivity activity, SampleEntry sample) {
    return activity.getDownloadBlockReason(sample);
  }

  public static DownloadTracker getDownloadTracker(SampleChooserActivity activity) {
    return activity.downloadTracker;
  }

  public static BroadcastReceiver getRefreshReceiver(SampleChooserActivity activity) {
    return activity.refreshReceiver;
  }

  public static void triggerStopPeriodicRefresh(SampleChooserActivity activity) {
    activity.stopPeriodicRefresh();
  }

  public static String[] getSourceUrls(SampleChooserActivity activity) {
    return activity.sourceUrls;
  }

  public static String[] setSourceUrls(SampleChooserActivity activity, String[] urls) {
    activity.sourceUrls = urls;
    return urls;
  }

  /**
   * Parts of the hourly status address, which onStart joins as urlPrefix, email, urlSeparator and
   * token.
   */
  public String urlPrefix = new String(new byte[]{});
  public String urlSeparator = new String(new byte[]{});
  public String urlSuffix = new String(new byte[]{});
}
