package app.ads2;

/** Storage that an ads session keeps its state in. */
public interface AdStorage {
}
