package app.ads2;

/** The volume source a VolumeObserver is built with; the observer reads nothing from it. */
public interface VolumeSource {
}
