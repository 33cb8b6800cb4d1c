package app.ads2;

/** The loader holder of the ads client; its users only hold and pass it. */
public class LoaderHolder {
}
