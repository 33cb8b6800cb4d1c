/*
 * Extension schema hook that returns the extension field set stored on an ExtendableMessage. The
 * cast means any other message type fails with ClassCastException.
 */
package app.config;

public final class FieldAccessor extends ExtensionSchemaBase {
    @Override public final ExtensionFields getField(Object message) {
        ExtensionFields snapshotHolder = ((ExtendableMessage) message).extensions;
        return snapshotHolder;
    }
}
