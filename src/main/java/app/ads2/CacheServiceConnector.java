/*
 * Connects to a cache service, with all connection state guarded by one lock. init keeps the
 * application context once and, depending on flags, binds at once or registers a CacheSessionTask
 * with the logger. bindService creates and connects a CacheServiceClient whose callbacks point
 * back here. requestCache forwards requests through the service proxy. releaseClient disconnects
 * the client and clears both client and service.
 */
package app.ads2;

import android.content.Context;
import android.os.Binder;
import android.os.RemoteException;

import ads.signals.AdsComponents;
import app.parse.AppLogs;

import javax.annotation.concurrent.GuardedBy;

public final class CacheServiceConnector {
    @GuardedBy("lock")
    public CacheServiceClient client;
    @GuardedBy("lock")
    public Context context;
    @GuardedBy("lock")
    public CacheServiceProxy service;

    public final Object lock = new Object();
    /**
     * One reusable Runnable per connector that runs releaseClient on this instance, so release can
     * be handed off as a task.
     */
    public final Runnable releaseRunnable = () -> releaseClient(this);

    public static void releaseClient(CacheServiceConnector cacheServiceConnector) {
        synchronized (cacheServiceConnector.lock) {
            if (cacheServiceConnector.client == null) {
                return;
            }
            // Disconnects only a client that is connected or still connecting; the fields are
            // cleared in every case, which lets a later bindService build a new client.
            if (cacheServiceConnector.client.isConnected() || cacheServiceConnector.client.isConnecting()) {
                cacheServiceConnector.client.disconnect2();
            }
            cacheServiceConnector.client = null;
            cacheServiceConnector.service = null;
            Binder.flushPendingCommands();
        }
    }

    public final void init(Context context) {
        if (context == null) {
            return;
        }
        synchronized (this.lock) {
            // Only the first non-null context is kept, as its application context, so the flag
            // checks and any binding run at most once per connector.
            if (this.context == null) {
                this.context = context.getApplicationContext();
                if (FlagsHolder.instance.flags.get(Flags2.cacheConnectOnInit).booleanValue()) {
                    bindService();
                } else if (FlagsHolder.instance.flags.get(Flags2.cacheConnectInBackground).booleanValue()) {
                    CacheSessionTask cacheSessionTask = new CacheSessionTask(this);
                    AdsComponents.instance.logger.registerListener(cacheSessionTask);
                }
            }
        }
    }

    /**
     * Returns an empty ParcelableFileHolder, never null, when no service is attached or the remote
     * call throws RemoteException.
     */
    public final ParcelableFileHolder requestCache(CacheRequest cacheRequest) {
        ParcelableFileHolder storeInCache;
        synchronized (this.lock) {
            if (this.service == null) {
                return new ParcelableFileHolder();
            }
            try {
                if (this.client.isAvailable()) {
                    storeInCache = this.service.fetchFromCache(cacheRequest);
                } else {
                    storeInCache = this.service.storeInCache(cacheRequest);
                }
                return storeInCache;
            } catch (RemoteException e) {
                AppLogs.logError("Unable to call into cache service.", e);
                return new ParcelableFileHolder();
            }
        }
    }

    public final void bindService() {
        synchronized (this.lock) {
            // Does nothing before init has stored a context or while a client already exists, so
            // repeated calls do not open duplicate connections.
            if (this.context != null && this.client == null) {
                ConnectionCallbacks connectionCallbacks = new ConnectionCallbacks(this);
                ConnectionFailedListener connectionFailedListener = new ConnectionFailedListener(this);
                synchronized (this) {
                    this.client = new CacheServiceClient(this.context, AdsComponents.instance.sessionStore.create(), connectionCallbacks, connectionFailedListener);
                }
                this.client.connect2();
            }
        }
    }
}
