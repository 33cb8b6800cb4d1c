package app.ads2;

/** A stream's state slot, as ChunkQueue, ExtractorState and DownloadSession hold it; nothing is read from it. */
public final class ErrorState {
}
