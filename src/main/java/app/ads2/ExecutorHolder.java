package app.ads2;

/** The dependency SchedulerProvider2 hands each new AdIdClient; it holds nothing. */
public final class ExecutorHolder implements AdIdDependency {
}
