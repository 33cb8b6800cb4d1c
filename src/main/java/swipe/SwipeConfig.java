package swipe;

/**
 * An adapter whose rows can be swiped away: it drops the row at the position, and whatever the
 * row stands for.
 */
public interface SwipeConfig {
    void onItemDismiss(int position);
}
