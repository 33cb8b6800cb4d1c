package app.ads2;

import java.util.Comparator;

/** Natural order of strings, with null before every string (AdRequestFactory2 takes a max over a null). */
public final class StringOrder implements Comparator<String> {
    public static final StringOrder ORDER = new StringOrder();

    private StringOrder() {
    }

    @Override
    public final int compare(String first, String second) {
        if (first == second) {
            return 0;
        }
        if (first == null) {
            return -1;
        }
        if (second == null) {
            return 1;
        }
        return first.compareTo(second);
    }
}
