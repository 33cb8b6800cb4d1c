package app.ads2;

/** Told when a boolean state it watches changes. */
public interface FlagListener {
    void onFlagChanged(boolean value);
}
