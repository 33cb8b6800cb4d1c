/*
 * Maps network kinds to fixed numbers: 0 is unspecified, 1 is cell and 2 is wifi. fromNumber
 * returns null for any other number, so callers must handle unknown values.
 */
package app.ads2;

public enum NetworkType implements NumberedEnum {
    NETWORKTYPE_UNSPECIFIED(0),
    CELL(1),
    WIFI(2);
    
    public final int value;

    NetworkType(int i) {
        this.value = i;
    }

    /**
     * Includes the identity hash, the number and the name, for example "number=2 name=WIFI".
     */
    @Override
    public final String toString() {
        int i = this.value;
        String name = name();
        return "<" + NetworkType.class.getName() + '@' + Integer.toHexString(System.identityHashCode(this)) + " number=" + i + " name=" + name + '>';
    }

    public static NetworkType fromNumber(int i) {
        if (i == 0) {
            return NETWORKTYPE_UNSPECIFIED;
        }
        if (i == 1) {
            return CELL;
        }
        if (i == 2) {
            return WIFI;
        }
        return null;
    }
}
