package ads.signals;

/** The ads client's app-settings component; one is made with the other components at start. */
public final class Preferences {
}
