package app.measurement;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Text and bit helpers of the audience filters.
 */
public final class StringUtils {
    /** An optional sign, then digits with at most one decimal point among or around them. */
    public static final Pattern NUMBER = Pattern.compile("[+-]?(\\d+(\\.\\d*)?|\\.\\d+)");

    private StringUtils() {
    }

    public static boolean isNumeric(String text) {
        return text != null && NUMBER.matcher(text).matches();
    }

    /** The bit set as 64-bit words, lowest bits first. */
    public static List<Long> toLongList(BitSet bits) {
        long[] words = bits.toLongArray();
        List<Long> list = new ArrayList<>(words.length);
        for (long word : words) {
            list.add(word);
        }
        return list;
    }
}
