package app.ads2;

import java.util.Comparator;

/** Reading order of viewable texts: top to bottom, then left to right. */
public final class RankComparator implements Comparator<RankedItem> {
    @Override
    public final int compare(RankedItem first, RankedItem second) {
        int byTop = Float.compare(first.top, second.top);
        if (byTop != 0) {
            return byTop;
        }
        return Float.compare(first.left, second.left);
    }
}
