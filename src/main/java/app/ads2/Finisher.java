package app.ads2;

/** A future settled with the value it was made with (an ad web view) once the view is ready. */
public final class Finisher<V> extends SettableFutureImpl<V> {
    public final V value;

    public Finisher(V value) {
        this.value = value;
    }
}
