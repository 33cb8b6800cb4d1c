package app.ads2;

public final class ValueHandler implements ResultCallback9 {
    public final String name;

    @Override
    public final void onResult(ConfigMessage2Builder builder) {
        String str = this.name;
        // A builder flagged for reset is reset once and unflagged before the name is written as
        // SDK version.
        if (builder.needsReset) {
            builder.reset();
            builder.needsReset = false;
        }
        ConfigMessage2.setSdkVersion(builder.config, str);
    }

    public ValueHandler(String string) {
        this.name = string;
    }
}
