package app.ads2;

/** The parameters a ConfigHolder3 may be made from; the holder keeps none of them. */
public final class ConfigParams {
}
