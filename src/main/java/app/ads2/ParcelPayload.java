package app.ads2;

/**
 * The format of a track's samples as its extractor declares it. Sample queues keep the latest one
 * and compare it with equals; the media period exposes one track group per queue's format.
 */
public final class ParcelPayload {
}
