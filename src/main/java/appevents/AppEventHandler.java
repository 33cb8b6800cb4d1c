package appevents;

/** Receives the app events that an ad sends: a name and its data, both as the ad gave them. */
public interface AppEventHandler {
    void onAppEvent(String name, String info);
}
