/*
 * Five places a loaded resource may come from, three of them caches.
 */
package app.keys;

public enum DataSource {
    LOCAL,
    REMOTE,
    DATA_DISK_CACHE,
    RESOURCE_DISK_CACHE,
    MEMORY_CACHE;

    DataSource() {
    }
}
