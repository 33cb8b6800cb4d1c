package app.ads2;

public final class ProviderSupplier2 implements Supplier {
    public final Provider3<ParserSource> supplier;

    public ProviderSupplier2(PackageInfo2 info, Provider3<ParserSource> supplier) {
        this.supplier = supplier;
    }

    @Override
    public final Object get() {
        return new JsonResponseParser(this.supplier.get());
    }
}
