package app.ads2;

/** The connectivity state of the ads client; its users only hold and pass it. */
public class ConnectivityState {
}
