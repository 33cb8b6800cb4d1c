/*
 * Lists field kinds, each with a default value. The numeric kinds start at zero, BOOLEAN at false,
 * the string kinds at empty, and ENUM and MESSAGE at null.
 */
package app.ads2;

public enum FieldType {
    INT(0),
    LONG(0L),
    FLOAT(Float.valueOf(0.0f)),
    DOUBLE(Double.valueOf(0.0d)),
    BOOLEAN(false),
    STRING(""),
    BYTE_STRING(ByteString.EMPTY),
    ENUM(null),
    MESSAGE(null);
    
    public final Object defaultValue;

    private FieldType(Object obj) {
        this.defaultValue = obj;
    }
}
