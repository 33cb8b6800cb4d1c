package app.ads2;

/** Something that loads its content again when asked. */
public interface Refresher {
    void refresh();
}
