/*
 * Value holder for child-directed and under-age tags, an optional publisher id and a list of
 * content rating levels.
 */
package app.ads;

import androidx.annotation.RecentlyNonNull;

import java.util.Arrays;
import java.util.List;

import javax.annotation.Nullable;

public class ContentRatingConfig {

    /**
     * Arrays.asList gives a fixed-size list, so adding or removing entries throws
     * UnsupportedOperationException, while set can still replace elements.
     */
    @RecentlyNonNull
    public static final List<String> CONTENT_RATING_LEVELS =
            Arrays.asList("MA", "T", "PG", "G");

    public final int tagForChildDirected;
    public final List<String> contentRatingLevels;

    public final int tagForUnderAge;

    @Nullable public final String publisherId;

    public ContentRatingConfig(
            int tagForChildDirected, int tagForUnderAge, String publisherId, List contentRatingLevels) {
        this.tagForChildDirected = tagForChildDirected;
        this.tagForUnderAge = tagForUnderAge;
        this.publisherId = publisherId;
        // Stores the caller's raw list reference, so later changes to that list show through this
        // field.
        this.contentRatingLevels = contentRatingLevels;
    }
}
