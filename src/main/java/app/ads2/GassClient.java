/*
 * Runs a single request to the GASS service on its own handler thread and puts the outcome on a
 * blocking queue. The constructor starts the thread, builds the service client on that thread's
 * looper with this object as both callback kinds, and connects. The connection callbacks then
 * either send the request and queue the reply, or queue an empty response. Each outcome is logged
 * with the time elapsed since construction.
 */
package app.ads2;

import android.content.Context;
import android.os.Bundle;
import android.os.DeadObjectException;
import android.os.HandlerThread;
import android.os.Parcel;

import app.cert.ServiceClient;
import app.parcel.ConnectionResult;

import java.util.concurrent.LinkedBlockingQueue;

public final class GassClient implements ServiceClient.ProgressCallbacks, ServiceClient.ResultCallback {
    public final String adUnitId;
    public final CpuAbi abi;
    public final String sessionId;
    public final NetworkHelper listener;
    public final HandlerThread workerThread;
    public final long startTime;
    public final GassServiceClient service;
    public final LinkedBlockingQueue<BytesParcelable> responses;

    public GassClient(Context context, int i, CpuAbi cpuAbi, String str, String str2, NetworkHelper networkHelper) {
        this.adUnitId = str;
        this.abi = cpuAbi;
        this.sessionId = str2;
        this.listener = networkHelper;
        HandlerThread handlerThread = new HandlerThread("GassDGClient");
        this.workerThread = handlerThread;
        handlerThread.start();
        // startTime is the base for every elapsed time that reportEvent logs.
        this.startTime = System.currentTimeMillis();
        this.service = new GassServiceClient(context, handlerThread.getLooper(), this, this, 19621000);
        // The queue is created before connect2 starts the connection, so any callback it triggers
        // has somewhere to put its response.
        this.responses = new LinkedBlockingQueue<>();
        this.service.connect2();
    }

    public final void reportEvent(int i, long j, Exception e) {
        NetworkHelper networkHelper = this.listener;
        if (networkHelper != null) {
            // The logged duration is the current time minus j. For example, j = 1000 with the
            // current time at 1250 gives 250. Nothing is logged when there is no listener.
            networkHelper.logEvent(i, System.currentTimeMillis() - j, e);
        }
    }

    public final void release() {
        GassServiceClient gassServiceClient = this.service;
        // Disconnects only while the client is connected or connecting.
        if (gassServiceClient != null && (gassServiceClient.isConnected() || this.service.isConnecting())) {
            this.service.disconnect2();
        }
    }

    @Override // app.cert.ServiceClient.ProgressCallbacks
    public final void onConnected2(Bundle bundle) {
        GassServiceProxy gassServiceProxy = null;
        try {
            gassServiceProxy = this.service.getService3();
        } catch (IllegalStateException | DeadObjectException unused) {
        }
        if (gassServiceProxy != null) {
            try {
                GassRequest gassRequest = new GassRequest(this.abi, this.adUnitId, this.sessionId);
                Parcel obtainParcel = gassServiceProxy.obtainParcel();
                ParcelUtil.write(obtainParcel, gassRequest);
                // Code 3 sends the request and reads back a BytesParcelable. Event 5011 is logged
                // only when this succeeds.
                Parcel transactForResult = gassServiceProxy.transactAndRead(3, obtainParcel);
                BytesParcelable bytesParcelable = ParcelUtil.readParcelable(transactForResult, BytesParcelable.CREATOR);
                transactForResult.recycle();
                reportEvent(5011, this.startTime, null);
                this.responses.put(bytesParcelable);
            } catch (Throwable th) {
                try {
                    Exception exc = new Exception(th);
                    // Any failure logs event 2010 with the cause wrapped in an Exception, and
                    // nothing is put on the queue.
                    reportEvent(2010, this.startTime, exc);
                } catch (Throwable th2) {
                    // If logging the failure itself throws, cleanup still runs before the error
                    // propagates.
                    release();
                    this.workerThread.quit();
                    throw th2;
                }
            }
            // Every path that obtained a proxy disconnects and stops the worker thread, so each
            // client serves exactly one request.
            release();
            this.workerThread.quit();
            return;
        }
    }

    @Override // app.cert.ServiceClient.ProgressCallbacks
    public final void onConnectionSuspended(int i) {
        try {
            reportEvent(4011, this.startTime, null);
            // A suspended connection queues a fresh empty response after logging 4011. An
            // interrupt during put is swallowed.
            this.responses.put(emptyResponse());
        } catch (InterruptedException unused) {
        }
    }

    @Override // app.cert.ServiceClient.ResultCallback
    public final void onResult(ConnectionResult connectionResult) {
        try {
            reportEvent(4012, this.startTime, null);
            // A connection result logs 4012 and, like a suspension, queues an empty response.
            this.responses.put(emptyResponse());
        } catch (InterruptedException unused) {
        }
    }

    public static BytesParcelable emptyResponse() {
        // Builds a new instance on each call.
        return new BytesParcelable(1, null, 1);
    }
}
