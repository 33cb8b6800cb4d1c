/*
 * Two-value enum whose constants carry the integers 0 and 1 in the value field.
 */
package app.ads2;

public enum CreativeType implements ReservedInterface {
    TYPE_UNKNOWN(0),
    TYPE_CREATIVE(1);
    
    public final int value;

    private CreativeType(int i) {
        this.value = i;
    }

    @Override
    public final String toString() {
        // Produces a debug string of the form <ClassName@hexHash number=N name=NAME>; for
        // TYPE_CREATIVE that ends in number=1 name=TYPE_CREATIVE>.
        return new StringBuilder(((String.valueOf(CreativeType.class.getName()).length() + 61) + Integer.toHexString(System.identityHashCode(this))).length()).append("<").append(String.valueOf(CreativeType.class.getName())).append("@").append(Integer.toHexString(System.identityHashCode(this))).append(" number=").append(this.value).append(" name=").append(name()).append(">").toString();
    }
}
