/*
 * Lists the field kinds, each paired with its Java default value; ENUM and MESSAGE hold null as
 * their default.
 */
package app.config;

public enum FieldType {
    INT(Integer.valueOf(0)),
    LONG(Long.valueOf(0)),
    FLOAT(Float.valueOf(0.0f)),
    DOUBLE(Double.valueOf(0.0d)),
    BOOLEAN(Boolean.FALSE),
    STRING(""),
    BYTE_STRING(ByteString.EMPTY),
    ENUM(null),
    MESSAGE(null);
    
    public final Object javaDefault;

    private FieldType(Object obj) {
        this.javaDefault = obj;
    }
}
