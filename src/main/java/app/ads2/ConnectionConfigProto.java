package app.ads2;

/** The connection config proto of the ads client; its users only hold and pass it. */
public class ConnectionConfigProto {
}
