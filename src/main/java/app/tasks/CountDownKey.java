package app.tasks;

/**
 * Key type that CountDownListener's constructor takes; it carries nothing.
 */
public final class CountDownKey {
}
