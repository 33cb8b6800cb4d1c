/*
 * ClassFilter that accepts no class; because accepts is always false, resolve is never expected to
 * be reached and throws if it is called.
 */
package app.ads2;

public final class DisabledClassFactory implements ClassFilter {
    @Override // app.ads2.ClassFilter
    public final AdSessionState resolve(Class<?> cls) {
        throw new IllegalStateException("This should never be called.");
    }

    @Override // app.ads2.ClassFilter
    public final boolean accepts(Class<?> cls) {
        return false;
    }
}
