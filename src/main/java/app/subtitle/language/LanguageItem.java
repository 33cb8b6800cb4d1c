package app.subtitle.language;

/**
 * An entry of the language selector: the language code and the name it shows.
 */
public class LanguageItem {
    public final String language;
    public final String name;

    public LanguageItem(String language, String name) {
        this.language = language;
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
