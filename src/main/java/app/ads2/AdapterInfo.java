package app.ads2;

/**
 * What an ad request may carry about a specific ad it asks for; requests built by
 * RequestInfoBuilder carry none (ImmutableRequestInfo.adapterInfo is null).
 */
public final class AdapterInfo {
}
