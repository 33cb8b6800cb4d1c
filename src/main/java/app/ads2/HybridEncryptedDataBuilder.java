/*
 * Builds HybridEncryptedData from its default instance and appends chunks one at a time.
 */
package app.ads2;

/** Builder for HybridEncryptedData; starts from its default instance. */
public final class HybridEncryptedDataBuilder extends MessageBuilderBase<HybridEncryptedData, HybridEncryptedDataBuilder> implements ResponseSource {
    public HybridEncryptedDataBuilder() {
        super(HybridEncryptedData.DEFAULT_INSTANCE);
    }

    public final void addChunk(ByteString chunk) {
        // After a build, ensureMutable runs and the flag is cleared before the instance is
        // changed.
        if (isBuilt) {
            ensureMutable();
            isBuilt = false;
        }
        HybridEncryptedData data = instance;
        // Throws NullPointerException for a null chunk before the list is touched.
        chunk.getClass();
        // The shared empty list cannot grow, so the first add replaces it with a mutable copy.
        if (!data.chunks.isMutable()) {
            data.chunks = ProtoMessage6.growList(data.chunks);
        }
        data.chunks.add(chunk);
    }
}
