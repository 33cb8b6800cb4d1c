package app.ads2;

/** The client's settings that the ad components are built with; ClientInfoImpl holds them. */
public interface ClientInfo {
}
