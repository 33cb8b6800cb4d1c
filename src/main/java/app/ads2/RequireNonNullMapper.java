/*
 * Mapper that turns an AdIdClient.IdInfo into an AdIdResult whose second argument is null.
 */
package app.ads2;

import app.identity.AdIdClient;

import java.util.Objects;

public final class RequireNonNullMapper implements Transformer {
    public static final Transformer instance = new RequireNonNullMapper();

    @Override
    public final Object apply(Object obj) {
        // A null input throws NullPointerException here, before any result is built.
        Objects.requireNonNull((AdIdClient.IdInfo) obj);
        return new AdIdResult((AdIdClient.IdInfo) obj, null);
    }
}
