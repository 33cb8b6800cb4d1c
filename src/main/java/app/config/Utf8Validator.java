package app.config;

public final class Utf8Validator {
    public Utf8Validator() {}

    public boolean isValidUtf8(byte[] bytes, int index, int limit) {
        // Skip the leading ASCII bytes; the loop stops at the first byte >= 0x80.
        while (index < limit && bytes[index] >= 0) {
            index++;
        }

        // If we've checked everything, then the string is 100% valid ASCII.
        if (index >= limit) {
            return true;
        }

        // Now we switch to the slightly more complicated validation.
        while (index < limit) {
            int byte1 = bytes[index++];
            if (byte1 < 0) {
                if (byte1 < (byte) 0xE0) {
                    // Two bytes (0x80 - 0x07FF)

                    // Truncated sequence.
                    if (index >= limit) {
                        return (byte1 == 0);
                    }

                    if (byte1 < (byte) 0xC2
                            // Simultaneously check for illegal trailing-byte in leading position
                            // (<= '11000001') and non-continuation in trailing position (>
                            // '10111111')
                            || bytes[index++] > (byte) 0xBF) {
                        return false;
                    }
                } else if (byte1 < (byte) 0xF0) {
                    // Three bytes (0x0800 - 0xFFFF)

                    // Get remaining byte count in the string.
                    int remaining = limit - index;

                    // Fewer than 2 bytes left: check the truncated sequence.
                    if (remaining < 2) {
                        return Utf8Helper.checkPartial(bytes, index, limit) == 0;
                    }

                    byte byte2 = bytes[index++];

                    // Simultaneously check for:
                    //   - Non-continuation in second position (> '10111111')
                    //   - Surrogate codepoint (>= 'ed a0')
                    //   - Overlong encoding (< 'e0 a0')
                    if (byte2 > (byte) 0xBF
                            || (byte1 == (byte) 0xE0 && byte2 < (byte) 0xA0)
                            || (byte1 == (byte) 0xED && byte2 >= (byte) 0xA0)) {
                        return false;
                    }

                    // The third byte must be a continuation byte.
                    if (bytes[index++] > (byte) 0xBF) {
                        return false;
                    }
                } else {
                    // Four bytes (0x10000 - 0x10FFFF)

                    // Get remaining byte count in the string.
                    int remaining = limit - index;

                    // Fewer than 3 bytes left: check the truncated sequence.
                    if (remaining < 3) {
                        return Utf8Helper.checkPartial(bytes, index, limit) == 0;
                    }

                    byte byte2 = bytes[index++];

                    // Simultaneously check for:
                    //   - Non-continuation in second position (> '10111111')
                    //   - Overlong or out of range encoding (< 'f0 90') or (> 'f4 8f')
                    if (byte2 > (byte) 0xBF || (((byte1 << 28) + (byte2 - (byte) 0x90)) >> 30) != 0
                            // Check for continuation bits.
                            || bytes[index++] > (byte) 0xBF
                            || bytes[index++] > (byte) 0xBF) {
                        return false;
                    }
                }
            }
        }
        return true;
    }
}
