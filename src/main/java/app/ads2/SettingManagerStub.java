package app.ads2;

import android.os.IBinder;
import android.os.IInterface;
import app.remote.StubBase;

public final class SettingManagerStub extends StubBase {
    public SettingManagerStub() {
        super("com.google.android.gms.ads.MobileAdsSettingManagerCreatorImpl");
    }

    @Override
    public final Object asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface("com.google.android.gms.ads.internal.client.IMobileAdsSettingManagerCreator");
        return local instanceof SettingManagerCreatorProxy ? (SettingManagerCreatorProxy) local : new SettingManagerCreatorProxy(binder);
    }
}
