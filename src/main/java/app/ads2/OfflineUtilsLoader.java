/*
 * Supplies an OfflineUtils object through the AdCreator hooks: from a connected AdLoaderService,
 * from a dynamically loaded creator, or not at all as the fallback. Both creating paths pass the
 * context wrapped in ObjectWrapper, the stored ec and the same constant 210890000.
 */
package app.ads2;

import android.content.Context;
import android.os.RemoteException;

import app.dynamic.ObjectWrapper;
import app.parse.AppLogs;

public final class OfflineUtilsLoader extends AdCreator {
    public final Context context;
    public final AdServiceInterface ec;

    @Override
    public final Object createFromService(AdLoaderService loader) throws RemoteException {
        Context context = this.context;
        return loader.newOfflineUtils(new ObjectWrapper<Context>(context), ec, 210890000);
    }

    @Override
    public final Object createLocal() throws RemoteException {
        Context context = this.context;
        ObjectWrapper wrapper = new ObjectWrapper<>(context);
        OfflineUtils offlineUtils = null;
        // Failures to load the creator, remote errors and null pointers are swallowed, leaving the
        // result null, so callers must handle a null return.
        try {
            offlineUtils = ((OfflineUtilsCreator)
                    AppLogs.FunctionArgs.loadDynamic(this.context,
                            "com.google.android.gms.ads.DynamiteOfflineUtilsCreatorImpl",
                            OfflineUtilsCreatorStub::asInterface)).newOfflineUtils(
                            wrapper, ec, 210890000);
        } catch (LoaderException | RemoteException | NullPointerException ignored) {
        }
        return offlineUtils;
    }

    @Override
    public final Object createFallback() {
        return null;
    }

    public OfflineUtilsLoader(Context context, AdServiceInterface ec) {
        this.context = context;
        this.ec = ec;
    }
}
