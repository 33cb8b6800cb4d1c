package app.ads2;

/** The default sample values a download session starts with (DownloadSession.start); nothing reads them yet. */
public final class Response2 {
}
