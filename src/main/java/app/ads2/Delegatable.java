package app.ads2;

/** An event relay that can hand its events on to another relay. */
public interface Delegatable {
    void setDelegate(Delegatable delegatable);
}
