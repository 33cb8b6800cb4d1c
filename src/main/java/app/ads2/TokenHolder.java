package app.ads2;

/** The client's configuration as the request graph reads it: the current token value. */
public final class TokenHolder {
    public int tokenValue;
    public TokenResult result;
    public ClientSettings settings;
}
