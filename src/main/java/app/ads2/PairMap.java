/*
 * Pair of Long values that MapCodec serializes under the integer keys 0 and 1.
 */
package app.ads2;

import java.util.HashMap;

public final class PairMap extends MapCodec<Integer, Long> {
    public Long valueA;

    public Long valueB;

    public PairMap(String jsonStr) {
        HashMap base = MapCodec.decode(jsonStr);

        // When decoding yields null, both values stay null.
        if (base != null) {
            valueA = (Long) base.get(0);
            valueB = (Long) base.get(1);
        }
    }

    @Override
    public final HashMap<Integer, Long> toMap() {
        HashMap<Integer, Long> result = new HashMap<>();
        // Both keys are always written, even when their value is null.
        result.put(0, valueA);
        result.put(1, valueB);
        return result;
    }
}
