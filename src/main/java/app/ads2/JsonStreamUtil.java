/*
 * Holds shared JSON helpers: a UTF-8 charset, a converter, and a parser that turns any object into
 * an input stream of its text.
 */
package app.ads2;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.charset.Charset;

import org.json.JSONObject;

public final class JsonStreamUtil {
    public static final Charset UTF8_CHARSET = Charset.forName("UTF-8");
    public static final JsonConverter JSON_SERIALIZER = new JsonConverter();
    /**
     * Encodes toString() as UTF-8; for example, a JSONObject printing {"a":1} gives a stream of 7
     * bytes.
     */
    public static final JsonParser<InputStream> STREAM_FACTORY = object -> new ByteArrayInputStream(object.toString()
            .getBytes(JsonStreamUtil.UTF8_CHARSET));
}
