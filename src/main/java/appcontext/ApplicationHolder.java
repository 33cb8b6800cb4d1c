package appcontext;

import android.app.Application;

/** Holds the app's Application, which the context holder hands out. */
public final class ApplicationHolder {
    public final Application application;

    public ApplicationHolder(Application application) {
        this.application = application;
    }
}
