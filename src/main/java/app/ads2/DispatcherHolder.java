package app.ads2;

/** The dispatcher holder of the ads client; its users only hold and pass it. */
public class DispatcherHolder {
}
