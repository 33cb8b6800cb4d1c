/*
 * Holds one Long and two Boolean flags stored under integer keys 0, 1 and 2. The constructor
 * decodes them from a string through MapCodec, and toMap writes them back under the same keys.
 */
package app.ads2;

import java.util.HashMap;

public final class FlagsMapHolder extends MapCodec<Integer, Object> {
    public Long longValue;
    public Boolean firstFlag;
    public Boolean secondFlag;

    public FlagsMapHolder(String str) {
        HashMap decode = MapCodec.decode(str);
        // When decode returns null, all three fields stay null.
        if (decode != null) {
            // Each cast throws ClassCastException if the decoded map holds a different type under
            // that key. A missing key simply leaves the field null.
            this.longValue = (Long) decode.get(0);
            this.firstFlag = (Boolean) decode.get(1);
            this.secondFlag = (Boolean) decode.get(2);
        }
    }

    @Override
    public final HashMap<Integer, Object> toMap() {
        HashMap<Integer, Object> hashMap = new HashMap<>();
        // The keys match those read in the constructor, so a map from toMap restores the same
        // field values.
        hashMap.put(0, this.longValue);
        hashMap.put(1, this.firstFlag);
        hashMap.put(2, this.secondFlag);
        return hashMap;
    }
}
