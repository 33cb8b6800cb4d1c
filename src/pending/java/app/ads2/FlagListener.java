package app.ads2;

// Told when a boolean state it listens to changes (BooleanNotifier hands the new value to each listener).
public interface FlagListener {
    void onFlagChanged(boolean value);
}
