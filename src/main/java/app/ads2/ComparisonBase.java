/*
 * ByteString base whose subclasses supply range comparison, while it fixes isSingleton to true and
 * zeroValue to 0.
 */
package app.ads2;

public abstract class ComparisonBase extends ByteString {
    public abstract boolean compare(ByteString other, int startIndex, int endIndex);

    @Override
    public final boolean isSingleton() {
        return true;
    }

    @Override
    public final int zeroValue() {
        return 0;
    }
}
