/*
 * Builds the data source and renderer factories the player uses and holds one download tracker for
 * the app. The tracker is created on first request from the shared download manager.
 * PlayerActivity and the tracker both get their data sources from getDataSourceFactory.
 */
package util;

import android.content.Context;

import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.RenderersFactory;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSource;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.quatenex.android.multivision.DownloadTracker;

/** Data sources, renderers and the download tracker of the player screens. */
public class PlayerUtil {

    private static DownloadTracker downloadTracker;

    /** A factory for http(s), file and asset URIs; an empty user agent keeps the player's own. */
    public static DataSource.Factory getDataSourceFactory(Context context, String userAgent) {
        DefaultHttpDataSource.Factory httpDataSourceFactory = new DefaultHttpDataSource.Factory();
        // userAgent must be non-null; isEmpty throws on null.
        if (!userAgent.isEmpty()) {
            httpDataSourceFactory.setUserAgent(userAgent);
        }
        // DefaultDataSource passes http(s) URIs to the given HTTP factory and opens file and asset
        // URIs itself.
        return new DefaultDataSource.Factory(context.getApplicationContext(), httpDataSourceFactory);
    }

    public static synchronized DownloadTracker getDownloadTracker(Context context) {
        if (downloadTracker == null) {
            // Created from the first caller's context; its constructor reads the whole download
            // index, so the first call does that I/O.
            downloadTracker = new DownloadTracker(context.getApplicationContext(),
                    getDataSourceFactory(context, ""), DownloadUtil.getDownloadManager(context));
        }
        return downloadTracker;
    }

    /** No extension decoders are bundled with the app. */
    public static boolean useExtensionRenderers() {
        return false;
    }

    public static RenderersFactory buildRenderersFactory(Context context, boolean preferExtensionRenderer) {
        // While useExtensionRenderers returns false the mode is always OFF; were it true,
        // preferExtensionRenderer true would give PREFER and false would give ON.
        int extensionRendererMode = useExtensionRenderers()
                ? (preferExtensionRenderer
                        ? DefaultRenderersFactory.EXTENSION_RENDERER_MODE_PREFER
                        : DefaultRenderersFactory.EXTENSION_RENDERER_MODE_ON)
                : DefaultRenderersFactory.EXTENSION_RENDERER_MODE_OFF;
        return new DefaultRenderersFactory(context.getApplicationContext())
                .setExtensionRendererMode(extensionRendererMode);
    }
}
