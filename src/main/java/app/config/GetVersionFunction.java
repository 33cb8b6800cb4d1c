package app.config;

import android.os.Build;

import java.util.List;

/** internal.platform.getVersion(): the Android API level the script runs on. */
public final class GetVersionFunction extends AbstractScriptObject {
    public GetVersionFunction() {
        super("getVersion");
    }

    @Override
    public final Value2 construct(Environment2 environment, List<Value2> args) {
        return new NumberValue((double) Build.VERSION.SDK_INT);
    }
}
