/*
 * Builds a file-system entry from one whitespace-separated line of a long directory listing, or
 * from a path. The parsing constructor reads the name, type, size and time from token positions
 * counted from the line's end. It joins the name onto the parent entry's path and normalizes the
 * slashes. getParentPath walks back up by the last separator.
 */
package app.listing;

import java.io.File;

import util.Logger;
import util.PathUtils;

public class ListingEntry {
    public String fileName;
    public String mode;
    public long modified;
    public String path;
    public long size;
    public String[] tokens;
    public int type;
    /**
     * False only when a listing line had fewer than four tokens; such an entry keeps a null path.
     */
    public boolean valid;

    // Turns every run of '/' into a single separator and drops a trailing one.
    public static String normalizePath(String path) {
        char[] chars = path.toCharArray();
        int length = chars.length;
        boolean lastWasSlash = false;
        int out = 0;
        for (int index = 0; index < length; index++) {
            char c = chars[index];
            if (c == '/') {
                if (!lastWasSlash) {
                    chars[out] = File.separatorChar;
                    out++;
                    lastWasSlash = true;
                }
            } else {
                chars[out] = c;
                out++;
                lastWasSlash = false;
            }
        }
        // A lone separator is kept, so with '/' as separator "//" becomes "/" rather than empty,
        // and "a//b/" becomes "a/b".
        if (lastWasSlash && out > 1) {
            out--;
        }
        return out != length ? new String(chars, 0, out) : path;
    }

    public boolean isDirectory() {
        // Listing links are also type 0, and the path-only constructors leave type 0, so both
        // count as directories.
        return this.type == 0;
    }

    public String getParentPath() {
        String parent;
        int length = this.path.length();
        // A two-character drive prefix such as "C:" is recognised only when the separator is a
        // backslash.
        int prefixLength = File.separatorChar == '\\' && length > 2 && this.path.charAt(1) == ':' ? 2 : 0;
        int lastIndexOf = this.path.lastIndexOf(File.separatorChar);
        if (lastIndexOf == -1 && prefixLength > 0) {
            lastIndexOf = 2;
        }
        if (lastIndexOf == -1 || this.path.charAt(length - 1) == File.separatorChar) {
            return null;
        }
        // A parent at the root keeps its separator: "/a/b" gives "/a", but "/a" gives "/" instead
        // of an empty string.
        if (this.path.indexOf(File.separatorChar) != lastIndexOf || this.path.charAt(prefixLength) != File.separatorChar) {
            parent = this.path.substring(0, lastIndexOf);
        } else {
            parent = this.path.substring(0, lastIndexOf + 1);
        }
        return parent;
    }

    // Parses one line of a long directory listing; type 0 is a directory or link, 1 a file.
    public ListingEntry(ListingEntry parentEntry, String line) {
        this.valid = true;
        this.fileName = "";
        this.mode = "";
        this.size = 0L;
        this.type = 0;
        this.modified = 0L;
        // A line that starts with whitespace produces an empty first token, which leaves mode
        // empty and sends the line down the file branch.
        this.tokens = line.split("\\s+");
        int length = this.tokens.length;
        Logger.log("root", StringUtils.ViewUtils.joinBuilder(line, ":").append(this.tokens.length).toString());
        if (length > 3) {
            String firstToken = this.tokens[0];
            this.mode = firstToken;
            boolean startsWith = firstToken.startsWith("d");
            boolean startsWith2 = this.mode.startsWith("l");
            String dateText;
            // A directory line ends with date, time and name. A link line ends with date, time,
            // name, arrow and target, which explains the offset of two. A file line has its size
            // just before the date.
            if (startsWith) {
                this.fileName = this.tokens[length - 1];
                this.type = 0;
                dateText = this.tokens[length - 3] + " " + this.tokens[length - 2];
            } else if (startsWith2) {
                this.fileName = this.tokens[length - 3];
                this.type = 0;
                dateText = this.tokens[length - 5] + " " + this.tokens[length - 4];
            } else {
                this.fileName = this.tokens[length - 1];
                this.type = 1;
                // A non-numeric size token throws NumberFormatException out of the constructor.
                this.size = Long.valueOf(this.tokens[length - 4]);
                dateText = this.tokens[length - 3] + " " + this.tokens[length - 2];
            }
            this.modified = DateParser.parseTime(dateText);
            // parentEntry must be non-null and have a path; normalizePath collapses any doubled
            // separator created by the join.
            this.path = normalizePath(parentEntry.path + File.separator + this.fileName);
            return;
        }
        this.valid = false;
    }

    public ListingEntry(String path) {
        this.valid = true;
        this.fileName = "";
        this.mode = "";
        this.size = 0L;
        this.type = 0;
        this.modified = 0L;
        this.path = normalizePath(path);
        this.fileName = PathUtils.getFileName(path);
    }

    public ListingEntry(String directory, String name) {
        this.valid = true;
        this.fileName = "";
        this.mode = "";
        this.size = 0L;
        this.type = 0;
        this.modified = 0L;
        this.fileName = name;
        this.path = normalizePath(StringUtils.ViewUtils.newBuilder(directory).append(File.separator).append(this.fileName).toString());
    }
}
