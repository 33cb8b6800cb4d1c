package app.ads2;

/** JsonConfig's PARSER. */
public final class JsonConfigParser implements Parser<JsonConfig> {
}
