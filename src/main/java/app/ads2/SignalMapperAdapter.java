/*
 * Turns a ParcelableAdInfo into a NullableResponsePair paired with a MetadataSource built from its
 * ad string. The pair is cached on the owning holder before being returned.
 */
package app.ads2;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public final class SignalMapperAdapter implements Transformer {
    public final MapperHolder owner;

    public SignalMapperAdapter(MapperHolder mapperHolder) {
        this.owner = mapperHolder;
    }

    @Override
    @NullableDecl
    public final Object apply(@NullableDecl Object input) {
        ParcelableAdInfo params = (ParcelableAdInfo) input;
        owner.cached = new NullableResponsePair(params, new MetadataSource(params.adString));
        return owner.cached;
    }
}
