package app.ads2;

/** The list a {@link ListIteratorWrapper} walks. */
public interface SourceList {
}
