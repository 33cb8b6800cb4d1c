package app.ads2;

import java.util.ArrayList;

/**
 * Maps an empty list to null and wraps any other list in a NonEmptyList.
 */
public final class NonEmptyListMapper implements Transformer {
    public static final Transformer INSTANCE = new NonEmptyListMapper();

    @Override
    public final Object apply(Object input) {
        ArrayList abstractList = (ArrayList) input;
        if (abstractList.isEmpty()) {
            return null;
        }
        return new NonEmptyList(abstractList);
    }
}
