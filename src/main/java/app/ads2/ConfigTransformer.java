/*
 * Turns a JSON server response into a ConfigPair. The parsed response text becomes the right side,
 * and the left side wraps the services' loader config.
 */
package app.ads2;

import java.io.StringReader;

import org.json.JSONObject;

import app.parse.FunctionArgs;

/** Turns the normalized server response into the transaction of the services' ad request. */
public final class ConfigTransformer implements AsyncFunction<JSONObject, ConfigPair> {
    public final AdServices services;

    public ConfigTransformer(AdServices services) {
        this.services = services;
    }

    @Override
    public final ExecutingFuture<ConfigPair> apply(JSONObject response) throws ParseException {
        // The JSON is turned back into text and parsed synchronously inside apply, before any
        // future exists.
        ConfigKey right = ReaderUtil.create(new StringReader(response.toString()));
        return FunctionArgs.immediateFuture(new ConfigPair(new ConfigGroup(services.loader), right));
    }
}
