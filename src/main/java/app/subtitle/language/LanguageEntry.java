package app.subtitle.language;

/**
 * One subtitle file found by the subtitles service.
 */
public class LanguageEntry {
    public String id;
    /** ISO 639-1 code, e.g. "en". */
    public String language;
    public String languageName;
    public String fileName;
    public String movieName;
    /** Path of the file on the service, e.g. "download/3". */
    public String download;
}
