package app.ads2;

import android.os.IInterface;

/** The remote callback handed with the app-open ad's attach; the client calls nothing on it. */
public interface ServiceOptions extends IInterface {
}
