package subtitle;

import java.io.Serializable;

/**
 * What the subtitle search asks for: the video's title, its path (the subtitle is saved beside
 * it) and its size in bytes.
 */
public class SubtitleQuery implements Serializable {
    public final String title;
    public final String path;
    public final Double size;

    public SubtitleQuery(String title, String path, Double size) {
        this.title = title;
        this.path = path;
        this.size = size;
    }
}
