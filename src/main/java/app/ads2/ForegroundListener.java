package app.ads2;

/** Set on ForegroundMonitor once something listens for the app's foreground state. */
public interface ForegroundListener {
}
