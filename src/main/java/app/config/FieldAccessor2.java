/*
 * Abstract operations on a list field located by an offset within a message object: making it
 * immutable, or merging a source's list into a target's. The static initializer creates the two
 * shared implementations once, when the class loads.
 */
package app.config;

public abstract class FieldAccessor2 {
    
    public static final FieldAccessor2 LONG_ACCESSOR;
    public static final FieldAccessor2 OBJECT_ACCESSOR;

    static {
        ListFieldHelper longAccessor = new ListFieldHelper();
        LONG_ACCESSOR = longAccessor;
        ListMergeSchema objectAccessor = new ListMergeSchema();
        OBJECT_ACCESSOR = objectAccessor;
    }

    public abstract void makeImmutable(Object message, long fieldOffset);

    public abstract <L> void mergeLists(Object target, Object source, long fieldOffset);
}
