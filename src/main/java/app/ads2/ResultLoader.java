/*
 * Contract for starting the load of a ConfigPair for an ad info, returning an ExecutingFuture.
 */
package app.ads2;

public interface ResultLoader {

    ExecutingFuture<ConfigPair> load(ParcelableAdInfo parcelableAdInfo);
}
