package app.ads2;

public final class ValueHandler implements ResultCallback9<ConfigMessage2Builder> {
    public final String name;

    @Override
    public final void onResult(ConfigMessage2Builder builder) {
        String str = this.name;
        // An already built builder copies its instance first; then the name is written as SDK
        // version.
        if (builder.isBuilt) {
            builder.ensureMutable();
            builder.isBuilt = false;
        }
        ConfigMessage2.setSdkVersion(builder.instance, str);
    }

    public ValueHandler(String string) {
        this.name = string;
    }
}
