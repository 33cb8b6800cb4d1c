package app.ads2;

/** The loader settings of the ads client; its users only hold and pass it. */
public class LoaderSettings {
}
