/*
 * Accepts a reason code only when it is 1 (mapped to BLOCKED_REASON_UNKNOWN) or 2 (mapped to
 * BLOCKED_REASON_BACKGROUND); every other value, including 0 and negatives, yields false.
 */
package app.ads2;

public final class BlockedReasonFilter implements IntPredicate {
    public static final IntPredicate INSTANCE = new BlockedReasonFilter();

    @Override
    public final boolean test(int reason) {
        BlockReason blockReason = null;
        switch (reason) {
            case 1:
                blockReason = BlockReason.BLOCKED_REASON_UNKNOWN;
                break;
            case 2:
                blockReason = BlockReason.BLOCKED_REASON_BACKGROUND;
                break;
        }
        return blockReason != null;
    }
}
