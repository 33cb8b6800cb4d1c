package app.ads2;

/** Base of the ad adapters; nothing in the tree calls a member of it. */
public abstract class BaseAdapter {
}
