package app.ads2;

import content.AdContent;

import java.util.Objects;

public final class RequireNonNullMapper implements Transformer {
    public static final Transformer instance = new RequireNonNullMapper();

    @Override
    public final Object apply(Object obj) {
        // Null input throws NullPointerException before wrapping; non-Item input fails the cast.
        Objects.requireNonNull((AdContent.Item) obj);
        return new NonNullWrapper((AdContent.Item) obj, null);
    }
}
