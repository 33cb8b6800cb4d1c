package app.ads2;

/** The source a scheduled task handle was made for. */
public interface TaskSource {
}
