/*
 * Loads each library named in LIBRARY_NAMES through System.loadLibrary on the first load call,
 * then caches the outcome and any UnsatisfiedLinkError. Later calls return the cached result, and
 * ensureLoaded turns a failure into NativeLoadException.
 */
package nativeloader;

import exceptions.NativeLoadException;
import java.util.ArrayList;

public class NativeLibrary implements Loadable {
    
    public static final ArrayList<String> LIBRARY_NAMES = new ArrayList<String>() {{add("conceal");}};
    /**
     * True until load has run through once; load then sets it false.
     */
    public boolean attempted = true;
    public boolean loaded = false;
    public volatile UnsatisfiedLinkError loadError = null;

    public NativeLibrary() {
    }

    public synchronized void ensureLoaded() throws NativeLoadException {
        boolean ok = load();

        if (!ok) {
            throw new NativeLoadException(loadError);
        }
    }

    public final synchronized boolean load() {
        if (!attempted) {
            return loaded;
        }

        try {
            // A failure partway through leaves the earlier libraries loaded but reports loaded as
            // false.
            for (String LIBRARY_NAME : LIBRARY_NAMES) {
                System.loadLibrary(LIBRARY_NAME);
            }

            loaded = true;
        } catch (UnsatisfiedLinkError e) {
            loadError = e;
            loaded = false;
        }

        attempted = false;
        return loaded;
    }
}
