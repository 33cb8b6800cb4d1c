package app.ads2;

/** The module a native ad's view tracker supplier (TaskResultLoader) is made from (held as a type only). */
public final class NativeAdViewModule {
}
