package app.ads2;

/**
 * Declares no members, so it holds or supplies no values.
 */
public final class Constants {
}
