package app.gallery.adapter;

public class DocumentItem extends ListItem {

    /**
     * Passes the kind to ListItem and sets position and label from the arguments.
     */
    public DocumentItem(DocumentAdapter.Callback callback, int kind, int position, String label) {
        super(kind);
        this.position = position;
        this.label = label;
    }
}
