package app.ads2;

/** The http service type of the ads graph; its users only hold and pass it. */
public interface HttpService {
}
