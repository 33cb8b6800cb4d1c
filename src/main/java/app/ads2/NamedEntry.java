package app.ads2;

/** An entry that has a name; NameListIterator walks entries and hands out their names. */
public interface NamedEntry {
    Object name();
}
