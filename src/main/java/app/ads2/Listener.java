package app.ads2;

public interface Listener {
    void notifyListener();
}
