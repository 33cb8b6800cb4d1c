/*
 * Reads the advertising id and the limit-ad-tracking flag by raw binder transactions against the
 * advertising-id service. setTrackingEnabled(true) binds, then waits until onServiceConnected
 * hands over the binder through a one-slot queue or the timeout runs out. getInfo and the flag
 * reads each send one transaction led by the service descriptor. finish unbinds and clears the
 * connection and the binder. Instance methods are synchronized on the client, so connecting,
 * reading and finishing never interleave. The static helpers run that sequence once and call
 * finish in a finally block.
 */
package app.identity;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.parcel.ParcelException;

import java.io.IOException;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * Reads the device's advertising id from the Play services advertising-id service: bind, then ask
 * the id and the limit-ad-tracking flag over its binder. Blocks, so it must run off the main thread.
 */
public final class AdIdClient {
    /**
     * The package must be installed; it is checked before binding, and the bind intent is limited
     * to it.
     */
    public static final String SERVICE_PACKAGE = "com.google.android.gms";
    public static final String SERVICE_ACTION = "com.google.android.gms.ads.identifier.service.START";
    /**
     * Written as the interface token at the head of every transaction.
     */
    public static final String DESCRIPTOR = "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService";

    /**
     * Result of getInfo; both fields are final.
     */
    public static final class IdInfo {
        public final String id;
        public final boolean limitAdTrackingEnabled;

        public IdInfo(String id, boolean limitAdTrackingEnabled) {
            this.id = id;
            this.limitAdTrackingEnabled = limitAdTrackingEnabled;
        }
    }

    /**
     * The application context is preferred, so a bound client holds no reference to a
     * shorter-lived context.
     */
    public final Context context;
    /**
     * Longest wait, in milliseconds, for onServiceConnected; the static helpers use 30000.
     */
    public final long timeoutMs;
    /**
     * Set from a successful bindService until finish; it is the handle unbindService needs.
     */
    public ServiceConnection connection;
    /**
     * Null whenever the client is not connected; getInfo and the static helpers refuse to transact
     * then.
     */
    public IBinder service;

    public AdIdClient(Context context, long timeoutMs, boolean unusedA, boolean unusedB) {
        // Falls back to the given context when it has no application context.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.timeoutMs = timeoutMs;
    }

    /** Binds the service when true (waiting up to the timeout for the binder); unbinds when false. */
    public final synchronized void setTrackingEnabled(boolean enabled) throws IOException, ParcelException {
        if (!enabled) {
            finish();
            return;
        }
        // Already connected, so binding again would only add a second connection.
        if (this.service != null) {
            return;
        }
        try {
            this.context.getPackageManager().getPackageInfo(SERVICE_PACKAGE, 0);
        } catch (PackageManager.NameNotFoundException e) {
            // A missing package fails here, before any bind is tried.
            throw new ParcelException();
        }
        // With capacity 1, offer on a full queue returns false at once, so a second
        // onServiceConnected is dropped and never blocks.
        final LinkedBlockingQueue<IBinder> binders = new LinkedBlockingQueue<>(1);
        ServiceConnection conn = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder binder) {
                // Connection callbacks come on the main thread, so this waits for a thread other
                // than the one that polls; polling from the main thread would wait until the
                // timeout.
                binders.offer(binder);
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        };
        Intent intent = new Intent(SERVICE_ACTION).setPackage(SERVICE_PACKAGE);
        if (!this.context.bindService(intent, conn, Context.BIND_AUTO_CREATE)) {
            throw new IOException("Connection failure");
        }
        // Stored before the wait, so finish can unbind even after a timeout or an interrupt.
        this.connection = conn;
        try {
            // Returns null once timeoutMs has passed without a binder.
            IBinder binder = binders.poll(this.timeoutMs, TimeUnit.MILLISECONDS);
            if (binder == null) {
                throw new IOException("Timed out waiting for the service connection");
            }
            this.service = binder;
        } catch (InterruptedException e) {
            throw new IOException("Interrupted exception");
        }
    }

    /**
     * Needs a prior setTrackingEnabled(true); transaction 1 gives the id string and 2 the flag,
     * both on the same binder.
     */
    public final synchronized IdInfo getInfo() throws IOException {
        if (this.service == null) {
            throw new IllegalStateException("AdIdClient is not connected.");
        }
        try {
            String id = transactString(1);
            boolean limited = transactFlag(2);
            return new IdInfo(id, limited);
        } catch (RemoteException e) {
            throw new IOException("Remote exception");
        }
    }

    /**
     * Unbind errors are swallowed, so both fields are always cleared; a second call finds no
     * connection and only clears them again.
     */
    public final synchronized void finish() {
        if (this.connection != null) {
            try {
                this.context.unbindService(this.connection);
            } catch (Throwable ignored) {
            }
        }
        this.connection = null;
        this.service = null;
    }

    /**
     * readException rethrows an exception reported by the service before the string is read; both
     * parcels are recycled in every case.
     */
    public final String transactString(int code) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            this.service.transact(code, data, reply, 0);
            reply.readException();
            return reply.readString();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    public final boolean transactFlag(int code) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            // The flag call carries one int argument after the token; any nonzero int in the reply
            // reads as true.
            data.writeInt(1);
            this.service.transact(code, data, reply, 0);
            reply.readException();
            return reply.readInt() != 0;
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    /**
     * One-shot read of the service's flag that the ad id is the fake one kept for debug logging:
     * bind, read, unbind. The tree does not carry this call's transaction code; 3 (after the id's
     * 1 and the limit flag's 2) is chosen.
     */
    public static boolean isAdIdFakeForDebugLogging(Context context) throws IOException, ParcelException {
        AdIdClient client = new AdIdClient(context, 30000L, false, false);
        try {
            client.setTrackingEnabled(true);
            // Locks the client like its instance methods do while it checks the binder and
            // transacts.
            synchronized (client) {
                if (client.service == null) {
                    throw new IllegalStateException("AdIdClient is not connected.");
                }
                return client.transactFlag(3);
            }
        } catch (RemoteException e) {
            throw new IOException("Remote exception");
        } finally {
            // Unbinds after a successful read, a timeout or any exception.
            client.finish();
        }
    }

    /** One-shot read: bind, read, unbind. */
    public static IdInfo getAdIdInfo(Context context) throws IOException, ParcelException {
        AdIdClient client = new AdIdClient(context, 30000L, false, false);
        try {
            client.setTrackingEnabled(true);
            return client.getInfo();
        } finally {
            // The binding lasts only for this one read.
            client.finish();
        }
    }
}
