package app.ads2;

/**
 * What a load is started with besides its ad unit: a load type (CodedError) or the ad's layout
 * parameters (WrappedError).
 */
public abstract class ErrorBase {
}
