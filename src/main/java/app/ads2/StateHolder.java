package app.ads2;

/** The page component's state module: the providers made from it take it first and keep nothing of it. */
public final class StateHolder {
}
