package app.config;

public final class FieldAccessor extends FieldAccessorBase {
    @Override public final FieldValue getField(Object message) {
        FieldValue snapshotHolder = ((FieldHolder) message).value;
        throw null;
    }
}
