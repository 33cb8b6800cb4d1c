/*
 * Profile data with five fields, keyed 0 to 4 for MapCodec encoding, each defaulting to "E" or -1
 * when unset.
 */
package app.ads2;

import java.util.HashMap;

public final class ProfileInfo extends MapCodec<Integer, Object> {

    public String name = "E";
    public long timestamp = -1;
    public String email = "E";
    public String country = "E";
    public String region = "E";

    @Override // app.ads2.MapCodec
    public final HashMap<Integer, Object> toMap() {
        // Keys: 0 name, 1 timestamp, 2 email, 3 country, 4 region; the decoding constructor must
        // use the same keys.
        HashMap<Integer, Object> hashMap = new HashMap<>();
        hashMap.put(0, this.name);
        hashMap.put(4, this.region);
        hashMap.put(3, this.country);
        hashMap.put(2, this.email);
        hashMap.put(1, Long.valueOf(this.timestamp));
        return hashMap;
    }

    public ProfileInfo() {
    }

    public ProfileInfo(String str) {
        HashMap decode = MapCodec.decode(str);
        // A null decode leaves all defaults; otherwise each missing key falls back alone, e.g. a
        // map holding only key 1 sets just timestamp.
        if (decode != null) {
            this.name = decode.get(0) == null ? "E" : (String) decode.get(0);
            // Key 1 must hold a Long; any other type throws ClassCastException.
            this.timestamp = decode.get(1) == null ? -1L : ((Long) decode.get(1)).longValue();
            this.email = decode.get(2) == null ? "E" : (String) decode.get(2);
            this.country = decode.get(3) == null ? "E" : (String) decode.get(3);
            this.region = decode.get(4) == null ? "E" : (String) decode.get(4);
        }
    }
}
