package app.ads2;

/** The service that serves the SDK constants; its users only hold and pass it. */
public interface SdkConstantsService {
}
