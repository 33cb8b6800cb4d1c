/*
 * Holds one ExecutorProvider2 created when the class is initialized and shared by every user of
 * instance.
 */
package app.ads2;

public final class SingletonHolder {
    public static final ExecutorProvider2 instance = new ExecutorProvider2();
}
