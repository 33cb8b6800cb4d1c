/*
 * Exposes a constant of zero and the platform's internal memory class.
 */
package app.ads2;

import libcore.io.Memory;

public final class MemoryClassHolder {
    public static final int VALUE;

    static {
        VALUE = 0;
        Class<Memory> memoryClass = Memory.class;
    }

    public static Class<?> getMemoryClass() {
        return Memory.class;
    }
}
