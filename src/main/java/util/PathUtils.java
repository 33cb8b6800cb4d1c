package util;

import java.io.File;

public final class PathUtils {

    private PathUtils() {
    }

    /**
     * The last element of the path, after its last separator ('/' or the platform's); separators
     * at the end are passed over, so "/a/b/" gives "b". A path without separators is returned
     * as it is.
     */
    public static String getFileName(String path) {
        int end = path.length();
        while (end > 0 && isSeparator(path.charAt(end - 1))) {
            end--;
        }
        int start = end;
        while (start > 0 && !isSeparator(path.charAt(start - 1))) {
            start--;
        }
        return path.substring(start, end);
    }

    private static boolean isSeparator(char c) {
        return c == '/' || c == File.separatorChar;
    }
}
