/*
 * Holds an ad info payload, which may be null, together with its metadata source.
 */
package app.ads2;

import javax.annotation.Nullable;

public final class NullableResponsePair {

    @Nullable public final ParcelableAdInfo payload;
    public final MetadataSource metadata;

    public NullableResponsePair(ParcelableAdInfo payload, MetadataSource metadata) {
        this.payload = payload;
        this.metadata = metadata;
    }
}
