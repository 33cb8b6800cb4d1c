package app.ads2;

public final class LazyProvider<T> implements Provider2<T> {
	public static final Object UNINITIALIZED = new Object();

	public volatile Provider2<T> provider;
	public volatile Object instance = UNINITIALIZED;

	public static <P extends Provider2<T>, T> Provider2<T> create(P provider) {
		// Providers that are already lazy or delegating are returned as is, avoiding a double
		// wrap.
		if (!(provider instanceof LazyProvider) && !(provider instanceof Providers.Cached)) {
			return new LazyProvider<>(provider);
		}
		return provider;
	}

	public LazyProvider(Provider2<T> provider) {
		this.provider = provider;
	}

	@Override
	@SuppressWarnings("unchecked")
	public T get() {
		Object object = instance;
		if (object == UNINITIALIZED) {
			Provider2<T> providerInstance = provider;
			// A null provider means the value was already stored, so it is reread.
			if (providerInstance == null) {
				object = instance;
			} else {
				instance = object = providerInstance.get();
				// Clearing the provider lets it be collected once the value is cached.
				provider = null;
			}
		}
		return (T) object;
	}
}
