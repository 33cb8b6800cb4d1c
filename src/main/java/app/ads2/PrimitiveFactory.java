/*
 * Factory that turns a registry of B inputs into a P primitive. It reports both classes, and
 * creation may throw GeneralSecurityException.
 */
package app.ads2;

import java.security.GeneralSecurityException;

public interface PrimitiveFactory<B, P> {
    Class<P> getPrimitiveClass();

    P getPrimitive(ListenerRegistry2<B> b) throws GeneralSecurityException;

    Class<B> getInputPrimitiveClass();
}
