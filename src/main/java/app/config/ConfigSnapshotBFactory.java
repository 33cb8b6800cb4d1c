package app.config;

/** The {@link ConfigSnapshotB} that its holder hands out. */
public final class ConfigSnapshotBFactory implements ConfigSnapshotB {
}
