/*
 * Holds one ServiceImpl, created when the class is initialized.
 */
package app.ads2;

public final class ServiceHolder4 {
    public static final ServiceImpl INSTANCE = new ServiceImpl();
}
