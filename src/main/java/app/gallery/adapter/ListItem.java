/*
 * Base list entry with a fixed kind plus a mutable label and position.
 */
package app.gallery.adapter;

public abstract class ListItem {

    public final int kind;

    public String label;
    public int position;

    public ListItem(int kind) {
        this.kind = kind;
    }
}
