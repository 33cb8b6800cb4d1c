package app.ads2;

/** The configuration an Open Measurement session is created with. */
public final class OmidPartner {
}
