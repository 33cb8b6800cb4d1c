/*
 * Names a MIME type's kind, checking in turn: null, folder types, the main types image, audio,
 * video and text, two exact application types, then substrings for archives and for documents.
 */
package util;

/**
 * The kind of a file, named from its MIME type.
 */
public class FileTypes {

    public static String getTypeName(String mimeType) {
        if (mimeType == null) return "unknown";
        if (Utils.isDirType(mimeType)) return "folder";
        // The main type is the text before the first '/', or the whole string when there is none;
        // e.g. "video/mp4" gives "video".
        final String main = mimeType.substring(0, mimeType.indexOf('/') == -1 ? mimeType.length() : mimeType.indexOf('/'));
        switch (main) {
            case "image":
            case "audio":
            case "video":
            case "text":
                return main;
        }
        if (mimeType.equals("application/pdf")) return "pdf";
        if (mimeType.equals("application/vnd.android.package-archive")) return "apk";
        if (mimeType.contains("zip") || mimeType.contains("rar") || mimeType.contains("tar")
                || mimeType.contains("7z") || mimeType.contains("compressed")) return "archive";
        if (mimeType.contains("document") || mimeType.contains("msword") || mimeType.contains("sheet")
                || mimeType.contains("excel") || mimeType.contains("presentation") || mimeType.contains("powerpoint")) return "document";
        return "other";
    }
}
