package app.ads2;

import java.io.IOException;

/**
 * Recorded when the sources of a merged media source cannot be merged (their periods differ).
 */
public final class PendingError extends IOException {
}
