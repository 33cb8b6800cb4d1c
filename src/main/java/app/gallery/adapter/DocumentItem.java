/*
 * A list entry built from a kind, a position and a label, all stored in ListItem's fields.
 */
package app.gallery.adapter;

import adapter.DocumentsAdapter;

public class DocumentItem extends ListItem {

    public DocumentItem(DocumentsAdapter.Environment callback, int kind, int position, String label) {
        super(kind);
        this.position = position;
        this.label = label;
    }
}
