package app.files.selection;

/**
 * The selection state a document holder starts with. Nothing in the tree reads or changes it yet,
 * so it has no members.
 */
public final class SelectionState {
}
