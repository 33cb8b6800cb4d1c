package app.ads2;

/**
 * The value that the step before AdLoadStep hands on in the load chain.
 */
public interface AdLoadInput {
}
