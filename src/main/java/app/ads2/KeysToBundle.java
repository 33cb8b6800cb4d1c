package app.ads2;

import android.os.Bundle;

import java.util.ArrayList;

// Puts the copied key list into the request bundle (its key string is hidden like its siblings').
public final class KeysToBundle implements Listener {
    public final ArrayList<String> keys;

    public KeysToBundle(ArrayList<String> keys) {
        this.keys = keys;
    }

    @Override
    public final void onValue(Object obj) {
        ((Bundle) obj).putStringArrayList("", this.keys);
    }
}
