/*
 * Each call wraps the current value of the name provider in a new StringWrapper.
 */
package app.ads2;

public final class StringWrapperFactory implements Supplier {
    public final Provider3<String> nameProvider;

    public StringWrapperFactory(Provider3<String> providerStr) {
        super();
        this.nameProvider = providerStr;
    }

    @Override
    public final Object get() {
        return new StringWrapper(nameProvider.get());
    }
}
