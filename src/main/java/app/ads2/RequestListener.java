package app.ads2;

import java.util.List;

/**
 * Sends an ad's tracking URLs (impression, click, reward, ...). With a type, 2 means the user has
 * Data Saver on and 1 that it is off.
 */
public interface RequestListener {
    void onUrls(List<String> urls);

    void onUrlsWithType(List<String> urls, int type);
}
