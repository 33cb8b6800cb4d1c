package app.ads2;

/** A tagged debug log of the media-file parser; IsoLogger writes it to logcat. */
public abstract class Logger {
    public abstract void log(String message);
}
