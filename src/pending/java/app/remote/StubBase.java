package app.remote;

import android.os.IBinder;

// Base of the remote creators: names the implementation class in the ads module and turns its binder into the creator's interface.
public abstract class StubBase {
    public final String className;

    public StubBase(String className) {
        this.className = className;
    }

    public abstract Object asInterface(IBinder binder);
}
