package app.ads2;

// The state a ThrowableSuppressor updates (the exceptions seen, the count still pending).
public abstract class ThrowableHolder {
}
