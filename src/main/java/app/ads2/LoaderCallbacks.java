package app.ads2;

/** The callbacks an ad loader's state is made for (held as a type only). */
public interface LoaderCallbacks {
}
