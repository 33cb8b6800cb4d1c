package app.ads2;

import org.json.JSONObject;

/** Makes the adapter named by a class name from its JSON parameters. */
public interface AdapterParser {
    AdRequestService parse(String className, JSONObject json) throws ApiException;
}
