package app.ads2;

// Told that an adapter failed to show its ad (ListenerAdapter2 hands it the adapter's exception).
public interface ShowFailureListener {
    void onShowFailure(AdapterShowException error);
}
