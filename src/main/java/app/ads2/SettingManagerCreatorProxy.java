package app.ads2;

import android.os.IBinder;

// Client proxy for the mobile-ads setting manager creator in the ads module.
public final class SettingManagerCreatorProxy extends BinderProxy {
    public SettingManagerCreatorProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.client.IMobileAdsSettingManagerCreator");
    }
}
