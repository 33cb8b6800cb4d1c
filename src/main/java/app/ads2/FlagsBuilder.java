/*
 * Fills a MessageMetadata by setting three int fields, each with its own presence bit. Every
 * setter first calls ensureMutable and clears isBuilt when the builder has already built. This way
 * the instance is writable before it is changed.
 */
package app.ads2;

public final class FlagsBuilder
        extends MessageBuilderBase<MessageMetadata, FlagsBuilder>
        implements ResponseSource {

    public final FlagsBuilder setFirst(int value) {
        if (isBuilt) {
            ensureMutable();
            isBuilt = false;
        }
        MessageMetadata instance = this.instance;
        // Bits 1, 2 and 4 mark version, minValue and maxValue as set. For example, setFirst and
        // then setThird on a zero field leave bitField0 at 5.
        instance.bitField0 |= 1;
        instance.version = value;
        return this;
    }

    public final FlagsBuilder setSecond(int value) {
        if (isBuilt) {
            ensureMutable();
            isBuilt = false;
        }
        MessageMetadata instance = this.instance;
        instance.bitField0 |= 2;
        instance.minValue = value;
        return this;
    }

    public final FlagsBuilder setThird(int value) {
        if (isBuilt) {
            ensureMutable();
            isBuilt = false;
        }
        MessageMetadata instance = this.instance;
        instance.bitField0 |= 4;
        instance.maxValue = value;
        return this;
    }

    public FlagsBuilder() {
        super(MessageMetadata.DEFAULT_INSTANCE);
    }

    public FlagsBuilder(EmptyMarker3 tag) { super(MessageMetadata.DEFAULT_INSTANCE); }
}
