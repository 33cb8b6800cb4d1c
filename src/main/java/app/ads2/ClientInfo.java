package app.ads2;

/** The client's settings that the ad components are built with; ClientInfoImpl holds them. */
public interface ClientInfo {
    /** The ad inspector, whose test mode a test request turns on. */
    AdInspectorController getFlag();
}
