/*
 * Turns the debug string of the ad response taken from the provider into a JSONObject, parsing
 * anew on each get call.
 */
package app.ads2;

import org.json.JSONException;
import org.json.JSONObject;

// json object supplier from ad response
public final class JsonObjectSupplier implements Supplier {
    public final Provider3<AdResponse> provider;

    @Override
    public final Object get() {
        // The provider must be an AdResponseProvider, or this cast fails.
        AdResponse response = ((AdResponseProvider) provider).get();
        JSONObject obj = null;
        try {
            obj = new JSONObject(response.debugString);
        } catch (JSONException ignored) {}
        return obj;
    }

    public JsonObjectSupplier(Provider3<AdResponse> provider) {
        this.provider = provider;
    }
}
