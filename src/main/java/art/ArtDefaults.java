package art;

import com.tech.filemanager.R;

/**
 * Album art shown while a song's own art loads.
 */
public class ArtDefaults {
    public static final int placeholderDrawable = R.drawable.ic_default_music;
}
