package app.config;

/** The {@link SharedMemory} that its holder hands out. */
public final class SharedMemoryValue implements SharedMemory {
}
