/*
 * Exposes one XiProviderFactory, created when the class loads, through a static final field.
 */
package app.ads2;

public final class ServiceHolder2 {

    public static final XiProviderFactory sharedInstance = new XiProviderFactory();
}
