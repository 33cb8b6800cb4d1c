package app.ads2;

import android.content.Context;
import android.view.ViewGroup;

import java.util.Set;

public final class AdViewFactory implements Supplier {
    public final Provider3<ListenableExecutorService> adProvider;
    public final Provider3<ViewGroup> viewGroupProvider;
    public final Provider3<Context> contextProvider;
    public final Provider3<Set<String>> stringSetProvider;

    @Override
    public final Object get() {
        // The view group is read from the ViewGroupHolder2 field, not through get(), and the
        // strings come from a SetMergingProvider. A provider of any other type throws ClassCastException.
        // Argument order is executor, view group, context, strings.
        return new BannerSignalProvider(adProvider.get(), ((ViewGroupHolder2) viewGroupProvider).holder.viewGroup, contextProvider.get(), ((SetMergingProvider) stringSetProvider).get());
    }

    public AdViewFactory(Provider3<ListenableExecutorService> adProvider, Provider3<ViewGroup> provider2, Provider3<Context> provider3, Provider3<Set<String>> provider4) {
        this.adProvider = adProvider;
        this.viewGroupProvider = provider2;
        this.contextProvider = provider3;
        this.stringSetProvider = provider4;
    }
}
