package app.ads2;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONObject;

/**
 * The JS flags' state (FlagsLoaderTask's holder): the context, the fetcher that fetches the
 * flags, and the meta preferences (opened under lock on first use) that keep the time of the last
 * update. FlagsCallback saves what a fetch returns.
 */
public final class JsFlagsHolder {
    public final Object lock = new Object();
    public final Context context;
    public final JsFlagsFetcher fetcher;
    public SharedPreferences preferences;

    public JsFlagsHolder(Context context, JsFlagsFetcher fetcher) {
        this.context = context;
        this.fetcher = fetcher;
    }

    /**
     * The request JSON of a flags fetch. What the ad server expects in it is not in this tree, so
     * the request carries no parameters.
     */
    public static JSONObject fetchFlagsJson(Context context) {
        return new JSONObject();
    }
}
