package subtitles;

import java.util.List;

import app.subtitle.language.LanguageEntry;

/**
 * What the subtitles service knows of a video found by its hash: the movie's name and the
 * subtitles made for that very file.
 */
public class GetServiceRequest {
    public String movieName;
    public List<LanguageEntry> subtitles;
}
