/*
 * Merges two comma-separated strings. trimCommas strips commas at both ends of each input, and
 * merge joins the two trimmed results with a single comma, or returns whichever one is non-empty.
 */
package app.ads2;

import android.text.TextUtils;

/**
 * A TextMerger for comma-separated strings. Leading and trailing commas are trimmed from
 * both inputs, and the results are joined with a comma when both are non-empty.
 */
public final class CommaSeparatedMerger extends TextMerger {
    /**
     * Null or empty input comes back unchanged. A string made only of commas gives null.
     */
    public static final String trimCommas(String value) {
        if (TextUtils.isEmpty(value)) {
            return value;
        }

        int length = value.length();
        int i = 0;
        int i2 = 0;

        // i2 counts the leading commas. For ",a,b," it ends at 1.
        while (i2 < value.length() && value.charAt(i2) == ',') {
            i2++;
        }

        // i stays 0, so this only guards against length reaching 0. For ",a,b," length drops from
        // 5 to 4.
        while (i < length && value.charAt(length - 1) == ',') {
            length--;
        }

        // For ",,," i2 is 3 and length is 0, so there is nothing left between them.
        if (length < i2) {
            return null;
        }

        // The original string is returned when nothing was trimmed, and "a,b" in the ",a,b,"
        // example.
        return i2 == 0 && length == value.length() ? value : value.substring(i2, length);
    }

    @Override
    public final String merge(String str1, String str2) {
        String trimmedString1 = trimCommas(str1);
        String trimmedString2 = trimCommas(str2);

        // If the first part is empty, the second trimmed value is returned as is, which may be
        // null or empty.
        if (TextUtils.isEmpty(trimmedString1)) {
            return trimmedString2;
        } else if (TextUtils.isEmpty(trimmedString2)) {
            return trimmedString1;
        } else {
            String commaSeparated1 = String.valueOf(trimmedString1);
            String commaSeparated2 = String.valueOf(trimmedString2);

            // The capacity is exact: both lengths plus one for the separator. "a," and ",b" give
            // "a,b".
            StringBuilder builder = new StringBuilder(
                    commaSeparated1.length() + 1 + commaSeparated2.length());
            return builder.append(commaSeparated1).append(",").append(commaSeparated2).toString();
        }
    }
}
