/*
 * Checked exception that carries only a cause. When a cause is given, its message is the cause's
 * toString.
 */
package app.ads2;

public final class WrappedException2 extends Exception {
    public WrappedException2(Throwable cause) {
        super(cause);
    }
}
