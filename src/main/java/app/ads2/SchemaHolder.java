package app.ads2;

/**
 * The map-field handling a message schema is built with: the lite runtime's for ProtoMessage6
 * types, the full runtime's for the others (see MessageSchemaRegistry). The messages of this
 * build declare no map fields, so a schema only keeps which one it was given.
 */
public final class SchemaHolder {
    public static final SchemaHolder liteSchema = new SchemaHolder();
    public static final SchemaHolder fullSchema = new SchemaHolder();

    private SchemaHolder() {
    }
}
