package ads.display;

import android.net.Uri;

import app.ads2.MessageHandler;
import ads.signals.AdsComponents;

import java.util.concurrent.Callable;

/**
 * Parses the URI's query through ConfigManager.parseParams when run on an executor and returns its result.
 */
public final class UriLoadTask implements Callable {
    public final Uri uri;

    public UriLoadTask(Uri uri) {
        this.uri = uri;
    }

    @Override
    public final Object call() {
        Uri targetUri = this.uri;
        MessageHandler messageHandler = ConfigManager.handler;
        ConfigManager configManager = AdsComponents.instance.dataStore;
        return ConfigManager.parseParams(targetUri);
    }
}
