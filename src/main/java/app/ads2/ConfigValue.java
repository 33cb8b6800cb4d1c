package app.ads2;

/**
 * A named value that holds either a string (type 1) or an {@link IconDrawable} payload (type 2).
 */
public final class ConfigValue {

    public final int type;
    public final String name;
    public final String value;
    public final IconDrawable payload;

    /**
     * Type 2: value is null. The name is not checked.
     */
    public ConfigValue(String name, IconDrawable payload) {
        this.type = 2;
        this.name = name;
        this.value = null;
        this.payload = payload;
    }

    public ConfigValue(String name, String value) {
        this.type = 1;
        this.name = name;
        this.value = value;
        this.payload = null;
    }

}
