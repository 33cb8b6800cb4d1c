/*
 * Drives a client's connection to a remote service as a state machine over the numbered state
 * field. connect2 checks availability and moves the client to a connecting state, setState binds
 * or unbinds through the shared ConnectionManagerBase to match each state, and disconnect2 clears
 * the listeners and the broker before returning to state 1. Results come back through
 * BrokerCallback, which sends a ServiceRequest to the broker, and through messages posted to
 * ClientHandler, each tagged with the current sequence value. lock guards state, service and
 * connection, serviceBrokerLock guards broker, and listenerList is locked on itself.
 */
package app.cert;

import android.content.Context;
import android.os.Bundle;
import android.os.DeadObjectException;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.os.Message;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.RecentlyNonNull;
import androidx.annotation.RecentlyNullable;

import app.parcel.ConnectionResult;
import app.parcel.Feature;
import app.parcel.PlayServicesAvailability;
import app.util.Preconditions;

import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicInteger;

import javax.annotation.concurrent.GuardedBy;

/**
 * Base class for a client that binds to a remote service, tracks the connection state
 * and hands out the service interface once connected.
 */
public abstract class ServiceClient<T extends IInterface> {
    
    // 1 = disconnected, 2 and 3 = connecting, 4 = connected, 5 = dead
    @GuardedBy("mLock") public int state;
    
    // Incremented on disconnect and sent along with every handler message
    @RecentlyNonNull public AtomicInteger sequence;
    
    // Guards state, service and connection
    public final Object lock;

    /**
     * The caller's context; its package name goes into each ServiceRequest and its class name is
     * used as the log tag.
     */
    public final Context context;
    /**
     * ClientHandler on the caller's looper; every message posted in this class carries the
     * sequence value read at post time as arg1.
     */
    public final Handler handler;

    public final ProgressCallbacks connectionCallbacks;
    public final ResultCallback onConnectedCallback;

    /**
     * Shared zero-length array, returned by default from getRequiredFeatures and always used as
     * requiredFeatures in the broker request.
     */
    public static final Feature[] EMPTY_ARRAY = new Feature[0];

    /**
     * Process-wide ConnectionManagerBase singleton through which all binding and unbinding go.
     */
    public final ConnectionManagerBase connector;
    public final PlayServicesAvailability availability;
    
    @GuardedBy("mLock") public T service;

    /**
     * BrokerCallback passes this as the ServiceRequest's requestType, not as a version field.
     */
    public final int requestedVersion;

    /**
     * Holders whose listener is set to null by disconnect2; the list is locked on itself.
     */
    public final ArrayList<ListenerHolder<?>> listenerList;
    
    /**
     * In this class broker is read and cleared only while holding serviceBrokerLock; when it is
     * null, BrokerCallback logs and sends no request.
     */
    @GuardedBy("mServiceBrokerLock") public GmsServiceBroker broker;

    /**
     * Listener for the current binding, created on each move to state 2 or 3 and set to null when
     * state 1 unbinds it.
     */
    @GuardedBy("mLock") public ServiceConnectionListener connection;
    public volatile GetServiceResponse rpcCallback;
    /**
     * Package, action, version code and flag of the current binding; setState reads them again to
     * unbind, so they must be set whenever connection is non-null.
     */
    public volatile ConnectionInfo2 connectionInfo;

    @RecentlyNonNull public ConnectionObserver connectionProgressCallbacks;

    public final Object serviceBrokerLock;
    /**
     * Set by dispatchStateError when the state was 3; once it is true, canLoadClass returns false.
     */
    public boolean serviceDead;
    public ConnectionResult connectionResult;
    /**
     * The constructor always sets this to null, so getLogTag falls back to the context's class
     * name.
     */
    public final String logTag;

    // Wraps the bound binder in the service interface
    @RecentlyNullable
    public abstract T createServiceInterface(@RecentlyNonNull IBinder service);

    /**
     * Notified with the connection result when it is not successful.
     */
    public interface ResultCallback {
        void onResult(@RecentlyNonNull ConnectionResult result);
    }
    public interface ConnectionObserver {}

    public interface ProgressCallbacks {
        void onConnected2(Bundle connectionHint);
        void onConnectionSuspended(int cause);
    }

    /**
     * @param context :: context of the caller, must not be null
     * @param looper :: looper for the internal handler, must not be null
     * @param requestedVersion :: version sent with the service request
     * @param connectionCallbacks :: connection callbacks, must not be null
     * @param onConnectedCallback :: callback for a failed connection result, must not be null
     * @param logTag :: not used, the log tag is left null
     */
    public ServiceClient(@RecentlyNonNull Context context, @RecentlyNonNull Looper looper, int requestedVersion,
            ProgressCallbacks connectionCallbacks, ResultCallback onConnectedCallback, String logTag) {
        
        this.state = 1;
        this.sequence = new AtomicInteger(0);
        this.lock = new Object();
        this.serviceBrokerLock = new Object();
        this.listenerList = new ArrayList<ListenerHolder<?>>();
        
        // The manager is created once under sLock from the application context, so later clients
        // reuse the same instance whatever context they pass.
        synchronized (ConnectionManagerBase.sLock) {
            if (ConnectionManagerBase.instance == null) {
                ConnectionManagerBase.instance = new ConnectionManager(context.getApplicationContext());
            }
        }
       
        ConnectionManagerBase supervisor = ConnectionManagerBase.instance;
        PlayServicesAvailability availability = PlayServicesAvailability.INSTANCE;
        // Both callbacks are checked before context and looper, so a null callback fails first and
        // with no message.
        Preconditions.checkNotNull(connectionCallbacks);
        Preconditions.checkNotNull(onConnectedCallback);
        
        Preconditions.checkNotNull(context, "Context must not be null");
        this.context = context;
        Preconditions.checkNotNull(looper, "Looper must not be null");
        Preconditions.checkNotNull(supervisor, "Supervisor must not be null");
        this.connector = supervisor;
        Preconditions.checkNotNull(availability, "API availability must not be null");
        this.availability = availability;
        this.handler = new ClientHandler(this, looper);

        this.requestedVersion = requestedVersion;
        this.connectionCallbacks = connectionCallbacks;
        this.onConnectedCallback = onConnectedCallback;
        this.logTag = null;
    }
    
    /**
     * @return :: whether the client is in one of the connecting states
     */
    public boolean isConnecting() {
        
        // True only for states 2 and 3, read under lock so the value matches a completed setState.
        synchronized (this.lock) {
            int prog = 2;
            int wait = 3;
            if (this.state == prog || this.state == wait) {
                return true;
            }
        }
        
        return false;
    }

    /**
     * @return :: name of the class that {@link #canLoadClass} tries to load
     */
    public abstract String getInterfaceDescriptor();
    
    /**
     * @return :: action used when binding the service
     */
    public abstract String getStartServiceAction();
    
    /**
     * @return :: minimum service version checked before connecting
     */
    public int getMinApkVersion() {
        // Default threshold; connect2 passes it to checkAvailability and setState compares it
        // during binding.
        return PlayServicesAvailability.VERSION;
    }
    
    /**
     * @return :: features sent with the service request
     */
    @RecentlyNonNull
    public Feature[] getRequiredFeatures() {
        return EMPTY_ARRAY;
    }
    
    /**
     * @return :: the connected service interface
     * @throws DeadObjectException :: if the service has died
     */
    @RecentlyNonNull
    public final T getService()
            throws DeadObjectException {
        T service;
        synchronized (this.lock) {
            
            // Checked before isConnected, so a dead client throws DeadObjectException and not the
            // not-connected error. The service reference is read under the same lock, so it
            // matches the state just checked.
            if (this.state == 5) {
                throw new DeadObjectException();
            }
            
            if (!isConnected()) {
                throw new IllegalStateException("Not connected. Call connect() and wait for onConnected() to be called.");
            }
            
            service = this.service;
            Preconditions.checkNotNull(service, "Client is connected but service is null");
        }
        
        return service;
    }
    
    /**
     * @return :: the log tag if set, else the class name of the context
     */
    @RecentlyNonNull
    public final String getLogTag() {
        return this.logTag == null ? this.context.getClass().getName() : this.logTag;
    }
    
    /**
     * Checks availability of the service and starts connecting, or posts the failure status to the handler.
     */
    public void connect2() {
        
        // A non-zero status means the service is unavailable. The client is forced to state 1,
        // which unbinds any existing connection, and message 3 carries the current sequence and
        // the status code to the handler.
        int status = this.availability.checkAvailability(this.context, this.getMinApkVersion());
        
        if (status != 0) {
            this.setState(1, null);
            
            ConnectionObserver callback = new BrokerCallback();
            Preconditions.checkNotNull(callback, "Connection progress callbacks cannot be null.");
            this.connectionProgressCallbacks = callback;
            Handler handler = this.handler;
            int seq = this.sequence.get();
            handler.sendMessage(handler.obtainMessage(3, seq, status, null));
        } else {
            
            // On success the callbacks object is installed first, and setState(2) then starts the
            // bind.
            ConnectionObserver callback = new BrokerCallback();
            Preconditions.checkNotNull(callback, "Connection progress callbacks cannot be null.");
            this.connectionProgressCallbacks = callback;
            this.setState(2, null);
        }
    }
    
    /**
     * Clears all registered listeners and the broker, then moves to the disconnected state.
     */
    public void disconnect2() {
        
        // Incremented first, so messages queued before this carry the old value and anything
        // posted afterwards carries the new one.
        this.sequence.incrementAndGet();
        synchronized (this.listenerList) {
            int size = listenerList.size();
            
            for (int i = 0; i < size; ++i) {
                ListenerHolder<?> holder = listenerList.get(i);
                // Each holder's listener is nulled while holding that holder's monitor, and then
                // the list is emptied.
                synchronized (holder) {
                    holder.listener = null;
                }
            }
            
            listenerList.clear();
        }

        synchronized (this.serviceBrokerLock) {
            // Cleared under serviceBrokerLock, so it cannot change while BrokerCallback is inside
            // getService.
            this.broker = null;
        }

        // Moving to state 1 makes setState unbind the current connection and drop its listener.
        this.setState(1, null);
        
    }
    
    /**
     * Sets the connection state and binds or unbinds the service to match it.
     *
     * @param newState :: the new state
     * @param service  :: the service interface, non-null exactly when the new state is connected
     */
    public final void setState(int newState, T service) {
        
        boolean isConnectedState;
        if (newState == 4) {
            isConnectedState = true;
        } else {
            isConnectedState = false;
        }
        
        boolean hasService;
        if (service != null) {
            hasService = true;
        } else {
            hasService = false;
        }
        
        // Example: setState(4, null) and setState(2, svc) fail this check, while setState(4, svc)
        // and setState(1, null) pass.
        Preconditions.checkState(isConnectedState == hasService);
        synchronized (this.lock) {
            // state and service are written together under lock, so getService sees a service
            // whenever it sees state 4.
            this.state = newState;
            this.service = service;
            int connectDetach = 3;
            int connected = 4;
            int disconnect = 1;

            if (newState != disconnect) {
                if (newState != 2 && newState != connectDetach) {
                    if (newState == connected) {
                        Preconditions.checkNotNull(service);
                        System.currentTimeMillis();
                    }
                } else {
                    // A binding left from an earlier connect is logged and unbound first, and
                    // sequence is bumped so that the new listener gets a different value from the
                    // old one.
                    ServiceConnectionListener servcon = this.connection;
                    if (servcon != null && this.connectionInfo != null) {
                        String packageName = this.connectionInfo.path;
                        String actionName = this.connectionInfo.name;
                        StringBuilder message = new StringBuilder(70 + String.valueOf(packageName).length() + String.valueOf(actionName).length());
                        message.append("Calling connect() while still connected, missing disconnect() for ").append(packageName).append(" on ").append(actionName);
                        Log.e("GmsClient", message.toString());

                        ConnectionManagerBase supervisor = this.connector;
                        String packageName2 = this.connectionInfo.path;
                        Preconditions.checkNotNull(packageName2);

                        supervisor.unbindService(packageName2, this.connectionInfo.name, this.connectionInfo.versionCode, servcon, this.getLogTag(), this.connectionInfo.debuggable);
                        this.sequence.incrementAndGet();
                    }
                    
                    // The new listener is built with the current sequence value, which already
                    // includes any bump made above.
                    ServiceConnectionListener newServCon = new ServiceConnectionListener(this, this.sequence.get());
                    this.connection = newServCon;

                    String action = this.getStartServiceAction();

                    ConnectionManagerBase.ensureStarted();
                    String connectTo = "com.google.android.gms";
                    // Binding always targets the fixed package with the subclass's start action;
                    // the version code and flag are fixed values.
                    this.connectionInfo = new ConnectionInfo2(connectTo, action, 4225, false);

                    if (this.connectionInfo.debuggable && this.getMinApkVersion() < 17895000) {
                        String pathText = String.valueOf(this.connectionInfo.path);
                        String errorText = pathText.length() != 0 ? "Internal Error, the minimum apk version of this BaseGmsClient is too low to support dynamic lookup. Start service action: ".concat(pathText) : new String(("Internal Error, the minimum apk version of this BaseGmsClient is too low to support dynamic lookup. Start service action: "));
                        throw new IllegalStateException(errorText);
                    }

                    ConnectionManagerBase supervisor = this.connector;
                    String callerName = this.connectionInfo.path;
                    Preconditions.checkNotNull(callerName);

                    String sttAction = this.connectionInfo.name;
                    int versionCode = this.connectionInfo.versionCode;
                    String tag = this.getLogTag();
                    boolean existingService = this.connectionInfo.debuggable;
                    // If bindService returns false, the state stays at 2 or 3. The failure is
                    // reported only by posting message 7, which holds a SuccessCallback built with
                    // 16 and is tagged with the current sequence.
                    if (!supervisor.bindService(new ConnectionKey(callerName, sttAction, versionCode, existingService), newServCon, tag)) {
                        String failedPath = this.connectionInfo.path;
                        String failedAction = this.connectionInfo.name;
                        StringBuilder failure = new StringBuilder(34 + String.valueOf(failedPath).length() + String.valueOf(failedAction).length());
                        failure.append("unable to connect to service: ").append(failedPath).append(" on ").append(failedAction);
                        Log.e("GmsClient", failure.toString());
                        
                        int seq = this.sequence.get();
                        Handler clientHandler = this.handler;
                        SuccessCallback pending = new SuccessCallback(this, 16);
                        Message msg = clientHandler.obtainMessage(7, seq, -1, pending);

                        clientHandler.sendMessage(msg);
                    }
                }
            } else {
                // State 1 unbinds using the stored connectionInfo and then drops the listener;
                // with no listener, nothing happens beyond the state change.
                ServiceConnectionListener servcon = this.connection;
                if (servcon != null) {
                    ConnectionManagerBase supervisor = this.connector;
                    String packageName = this.connectionInfo.path;
                    Preconditions.checkNotNull(packageName);

                    supervisor.unbindService(packageName, this.connectionInfo.name, this.connectionInfo.versionCode, servcon, this.getLogTag(), this.connectionInfo.debuggable);
                    this.connection = null;
                }
            }
        }
    }
    
    public boolean isConnected() {
        synchronized (this.lock) {
            int conn = 4;
            return this.state == conn;
        }
    }
    
    /**
     * Receives the result of the availability check. On success it sends a service request to the broker,
     * otherwise it passes the result to the result callback.
     */
    public class BrokerCallback implements ConnectionObserver {
        public final void onGetServiceResult(@RecentlyNonNull ConnectionResult result) {
            
            if (result.errorCode == 0) {
                
                // The scope set is always empty, so scopes becomes a zero-length array.
                Collection scope = Collections.emptySet();
                Bundle extrabundle = new Bundle();
                int apilevel = ServiceClient.this.requestedVersion;
                // requestedVersion becomes the request's requestType, and the attribution tag is
                // null.
                ServiceRequest servReq = new ServiceRequest(apilevel, (String)null);
                ServiceRequest request = servReq;
                servReq.packageName = ServiceClient.this.context.getPackageName();
                servReq.extraArgs = extrabundle;

                if (scope != null) {
                    servReq.scopes = (Scope[])scope.toArray(new Scope[scope.size()]);
                }

                servReq.requiredFeatures = ServiceClient.EMPTY_ARRAY;
                // The subclass's features go into optionalFeatures, while requiredFeatures stays
                // the empty array.
                servReq.optionalFeatures = ServiceClient.this.getRequiredFeatures();

                try {
                    // The broker is read and called under serviceBrokerLock, so disconnect2 cannot
                    // clear it partway through the call.
                    synchronized (ServiceClient.this.serviceBrokerLock) {
                        GmsServiceBroker currentBroker = ServiceClient.this.broker;
                        if (currentBroker != null) {
                            int count = ServiceClient.this.sequence.get();
                            // The PostInitCallback captures the sequence value at the moment the
                            // request is sent.
                            PostInitCallback updatedObj = new PostInitCallback(ServiceClient.this, count);
                            currentBroker.getService(updatedObj, request);
                        } else {
                            Log.w("GmsClient", "mServiceBroker is null, client disconnected");
                        }
                    }
                } catch (DeadObjectException fFail) {
                    // DeadObjectException is caught before RemoteException, its parent class, so a
                    // dead broker posts message 6 with arg2 set to 3 instead of taking the generic
                    // failure path.
                    Log.w("GmsClient", "IGmsServiceBroker.getService failed", fFail);
                    Handler handler = ServiceClient.this.handler;
                    int chainResult = ServiceClient.this.sequence.get();
                    handler.sendMessage(handler.obtainMessage(6, chainResult, 3));
                } catch (SecurityException sExc) {
                    // SecurityException is a RuntimeException, so this catch must come before the
                    // RuntimeException one for it to be rethrown and not turned into message 1.
                    throw sExc;
                } catch (RemoteException fFail) {
                    Log.w("GmsClient", "IGmsServiceBroker.getService failed", fFail);
                    int sender = ServiceClient.this.sequence.get();
                    Handler clientHandler = ServiceClient.this.handler;
                    PostInitMessage errBk = new PostInitMessage(ServiceClient.this, 8, null, null);

                    // Message 1 carries a PostInitMessage with code 8 and the current sequence.
                    clientHandler.sendMessage(clientHandler.obtainMessage(1, sender, -1, errBk));
                } catch (RuntimeException rFail) {
                    // Any other runtime failure is reported in the same way as a RemoteException.
                    Log.w("GmsClient", "IGmsServiceBroker.getService failed", rFail);
                    int sender = ServiceClient.this.sequence.get();
                    Handler clientHandler = ServiceClient.this.handler;
                    PostInitMessage errBk = new PostInitMessage(ServiceClient.this, 8, null, null);

                    clientHandler.sendMessage(clientHandler.obtainMessage(1, sender, -1, errBk));
                }
                return;
            } else {
                // A non-zero error code skips the broker, and the result goes only to the result
                // callback.
                ResultCallback callback = ServiceClient.this.onConnectedCallback;
                
                if (callback != null) {
                    ServiceClient.this.onConnectedCallback.onResult(result);
                }
            }
        }
    }
    
    /**
     * Compare-and-set on state: setState takes the same lock again, which Java monitors allow, so
     * the check and the change happen as one step. Example: with state 2, calling it with expected
     * 2, new state 4 and a service returns true and connects; with state 1 it returns false and
     * nothing changes.
     */
    public static boolean setStateIfMatching(ServiceClient Client, int expected, int newState, IInterface service) {
        
        synchronized (Client.lock) {
            if (Client.state != expected) {
                return false;
            } else {
                // Only changes the state when it is still the expected one
                Client.setState(newState, service);
                return true;
            }
        }
    }

    /**
     * Tries to load the class named by {@link #getInterfaceDescriptor()}.
     *
     * @return :: whether the class was loaded
     */
    public static boolean canLoadClass(ServiceClient Client) {
        // serviceDead makes this return false before the descriptor is looked at.
        if (Client.serviceDead) {
            return false;
        }
        
        String descriptor = Client.getInterfaceDescriptor();

        // A null or empty descriptor returns false.
        if (TextUtils.isEmpty(descriptor)) {
            return false;
        } else if (TextUtils.isEmpty((CharSequence)null)) {
            return false;
        } else {
            try {
                Class.forName(Client.getInterfaceDescriptor());
                return true;
            } catch (ClassNotFoundException ignoredEx) {
                return false;
            }
        }
    }

    /**
     * Posts a state message to the handler; while in state 3 the service is marked dead.
     *
     * @param i :: not used
     */
    public static void dispatchStateError(ServiceClient Client, int i) {
        
        int ready = 3;
        int newState = ready;
        synchronized (Client.lock) {
            // Only the state value is read under the lock; the decision below works on that
            // snapshot.
            newState = Client.state;
        }
        
        int state = 4;
        int retryLimit = 5;
        // Example: a snapshot of 3 marks the service dead and posts message 5, while any other
        // state posts message 4; both carry the current sequence and 16.
        if (newState == ready) {
            Client.serviceDead = true;
            state = retryLimit;
        }
        
        Handler handler = Client.handler;
        handler.sendMessage(handler.obtainMessage(state, Client.sequence.get(), 16));
    }
}
