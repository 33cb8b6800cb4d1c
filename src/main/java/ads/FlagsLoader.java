package ads;

/** The ads components' flag loader slot (AdsComponents.eventTracker); nothing calls it yet. */
public final class FlagsLoader {
}
