/*
 * Holds one SingletonImpl, created when the class is initialized.
 */
package app.ads2;

public final class SingletonHolder4 {
    public static final SingletonImpl INSTANCE = new SingletonImpl();
}
