package app.ads2;

import android.text.TextUtils;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.HashMap;

/**
 * A small map of values that crosses as a string: the Base64 form of a serialized HashMap.
 * Subclasses read their fields from decode and give them back as a map in toMap.
 */
public abstract class MapCodec<K, V> {
    /** The map held in the string, or null when the string is empty or holds no map. */
    public static HashMap decode(String encoded) {
        if (TextUtils.isEmpty(encoded)) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(
                new ByteArrayInputStream(Base64.decode(encoded.getBytes(), Base64.DEFAULT)))) {
            Object value = in.readObject();
            return value instanceof HashMap ? (HashMap) value : null;
        } catch (IOException | ClassNotFoundException | IllegalArgumentException e) {
            return null;
        }
    }

    public abstract HashMap<K, V> toMap();
}
