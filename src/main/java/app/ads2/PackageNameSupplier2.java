package app.ads2;

import android.content.Context;

import app.ads2.Preconditions;

public final class PackageNameSupplier2
        implements Supplier<String> {
    public final Provider3<Context> context;

    @Override
    public final String getPackageName2() {
        String packageName = ((ContextProvider3) context).getContext().getPackageName();
        Preconditions.checkNotEmpty(packageName);
        return packageName;
    }

    public PackageNameSupplier2(Provider3<Context> contextProvider){
        this.context = contextProvider;
    }
}
