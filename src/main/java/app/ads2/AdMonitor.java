package app.ads2;

/** Watches the ads the request pipeline renders. */
public interface AdMonitor {
}
