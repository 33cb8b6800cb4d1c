/*
 * Concrete BaseAdapter that adds no members and so behaves exactly like its base.
 */
package app.ads2;

public final class EmptyAdapter extends BaseAdapter {
}
