package app.ads2;

/** The result a client configuration carries: the token that TokenSupplier2 hands out. */
public final class TokenResult {
    public String token;
}
