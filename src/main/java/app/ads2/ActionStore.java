package app.ads2;

/** Keeps the action that the user chose in an ad's overlay dialog (DialogClickListener). */
public interface ActionStore {
    void recordAction(String action);
}
