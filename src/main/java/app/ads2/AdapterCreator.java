/*
 * Resolves mediation adapter class names through this class's own class loader, either making a
 * new instance or only checking whether the class fits a type. getInfo and isInitialized both use
 * AdRequestService; getSession and isEnabled both use AdSessionHolder.
 */
package app.ads2;

import android.os.RemoteException;

/**
 * The adapter creator handed with each ad request: it makes mediation adapters from the class
 * names the ad response gives. Only adapters present in the app can be made.
 */
public final class AdapterCreator extends AdapterCreatorStub {
    @Override
    public final AdRequestService getInfo(String className) throws RemoteException {
        return create(className, AdRequestService.class);
    }

    @Override
    public final AdSessionHolder getSession(String className) throws RemoteException {
        return create(className, AdSessionHolder.class);
    }

    @Override
    public final boolean isInitialized(String className) {
        return implementsType(className, AdRequestService.class);
    }

    @Override
    public final boolean isEnabled(String className) {
        return implementsType(className, AdSessionHolder.class);
    }

    private static boolean implementsType(String className, Class<?> type) {
        try {
            // Passing false to forName leaves the class uninitialized, so its static code does not
            // run just to answer a check. A missing or unlinkable class gives false rather than
            // throwing.
            return type.isAssignableFrom(Class.forName(className, false, AdapterCreator.class.getClassLoader()));
        } catch (ClassNotFoundException | LinkageError e) {
            return false;
        }
    }

    private static <T> T create(String className, Class<T> type) throws RemoteException {
        try {
            Class<?> adapterClass = Class.forName(className, false, AdapterCreator.class.getClassLoader());
            // This needs an accessible no-argument constructor. An inaccessible constructor, a
            // failing constructor, or a class of the wrong type all end in the RemoteException
            // below, which names the class.
            return type.cast(adapterClass.getDeclaredConstructor().newInstance());
        } catch (ReflectiveOperationException | ClassCastException | LinkageError e) {
            throw new RemoteException("Could not instantiate mediation adapter: " + className);
        }
    }
}
