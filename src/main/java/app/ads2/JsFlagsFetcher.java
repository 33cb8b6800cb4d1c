package app.ads2;

import org.json.JSONObject;

/** Fetches the JS flags for a request JSON; the future holds the fetched flags JSON. */
public interface JsFlagsFetcher {
    ExecutingFuture<JSONObject> fetch(JSONObject request);

    /**
     * Stand-in for the fetch from the ad server, whose side and protocol are not in this tree:
     * it fetches nothing and fails as an offline fetch does, with an IOException.
     */
    JsFlagsFetcher OFFLINE = new JsFlagsFetcher() {
        @Override
        public ExecutingFuture<JSONObject> fetch(JSONObject request) {
            return new FailedFuture<>(new java.io.IOException("JS flags fetch: offline."));
        }
    };
}
