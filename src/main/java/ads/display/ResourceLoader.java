package ads.display;

/** The ads components' resource loader; AdsComponents makes one and keeps it (resourceLoader). */
public final class ResourceLoader {
}
