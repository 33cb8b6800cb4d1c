package app.ads2;

/** Holds the value that ProviderAdapter2 supplies. */
public final class ProviderHolder {
    public Object value;
}
