package app.ads2;

import java.util.ArrayList;

/**
 * Maps an empty list of experiment ids to null and any other to the writer that puts them in the
 * signals JSON.
 */
public final class NonEmptyListMapper implements Transformer {
    public static final Transformer INSTANCE = new NonEmptyListMapper();

    @Override
    public final Object apply(Object input) {
        ArrayList abstractList = (ArrayList) input;
        if (abstractList.isEmpty()) {
            return null;
        }
        return new ExperimentIdsWriter(abstractList);
    }
}
