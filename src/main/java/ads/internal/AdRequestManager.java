package ads.internal;

import android.content.Context;
import android.net.Uri;

import app.ads2.AdConfig2;
import app.ads2.ClientInfo;
import app.ads2.GestureDetectorHolder;
import app.ads2.JsMessenger;
import app.ads2.ListenableExecutorService;
import app.ads2.PrefetchPool;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.ScheduledExecutorService;

/**
 * Holds what the ads service's URI requests are served with (ServiceFactory builds one per get()),
 * and the URI helpers its callbacks use: whether a URI is one of the ad server's, and appending a
 * query parameter to one.
 *
 * Stand-in: the ad server's matching hosts and paths are not in the tree, so both lists are empty
 * and no URI matches; callers then keep every URI as it is.
 */
public final class AdRequestManager {
    /** Hosts (and their subdomains) of the ad server's URIs; absent from the tree, so empty. */
    public static final List<String> matchingHosts = Collections.emptyList();

    /** Path prefixes of the ad server's URIs; absent from the tree, so empty. */
    public static final List<String> matchingPaths = Collections.emptyList();

    public final ClientInfo clientInfo;
    public final Context context;
    public final GestureDetectorHolder gestureDetector;
    /** The ads client's version the service was built with. */
    public final AdConfig2 versionInfo;
    public final PrefetchPool<JsMessenger> messengerPool;
    public final ListenableExecutorService listenableExecutor;
    public final ScheduledExecutorService scheduledExecutor;

    public AdRequestManager(ClientInfo clientInfo,
                            Context context,
                            GestureDetectorHolder gestureDetector,
                            AdConfig2 versionInfo,
                            PrefetchPool<JsMessenger> messengerPool,
                            ListenableExecutorService listenableExecutor,
                            ScheduledExecutorService scheduledExecutor) {
        this.clientInfo = clientInfo;
        this.context = context;
        this.gestureDetector = gestureDetector;
        this.versionInfo = versionInfo;
        this.messengerPool = messengerPool;
        this.listenableExecutor = listenableExecutor;
        this.scheduledExecutor = scheduledExecutor;
    }

    /**
     * Whether the URI's host is one of hosts (or a subdomain of one) and its path starts with one
     * of paths. A null URI, host or path never matches.
     */
    public static boolean isMatchingUri(Uri uri, List<String> hosts, List<String> paths) {
        if (uri == null) {
            return false;
        }
        String host = uri.getHost();
        String path = uri.getPath();
        if (host == null || path == null) {
            return false;
        }
        boolean hostMatches = false;
        for (String candidate : hosts) {
            if (host.equals(candidate) || host.endsWith("." + candidate)) {
                hostMatches = true;
                break;
            }
        }
        if (!hostMatches) {
            return false;
        }
        for (String prefix : paths) {
            if (path.startsWith(prefix)) {
                return true;
            }
        }
        return false;
    }

    /** The URI with name=value added to its query. */
    public static Uri appendQueryParameter(Uri uri, String name, String value) {
        return uri.buildUpon().appendQueryParameter(name, value).build();
    }
}
