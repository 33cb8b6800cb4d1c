/*
 * Sends log events with an optional message and exception stack trace to a remote client through a
 * parcel transport. The constructor schedules InitRunnable on the config executor. logEvent first
 * blocks on the shared initLock, so any caller thread waits until initialization opens it. It then
 * builds a LogEventProto, serializes it and sends it as a fixed sequence of transactions. The
 * lock, client and Random are static and shared by every instance, while enabled is set per
 * instance.
 */
package app.ads2;

import android.os.ConditionVariable;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

public final class ClearcutLogger
{
    /**
     * Static, so once the lock is opened, logEvent calls from all instances stop blocking.
     */
    public static final ConditionVariable initLock = new ConditionVariable();
    public static volatile LogEventWriter clearcutClient = null;
    public static volatile Random sharedRandom = null;
    /**
     * Boxed and volatile; it is read in logEvent only after initLock.block() returns.
     */
    public volatile Boolean enabled;
    public final TaskContext config;

    public ClearcutLogger(TaskContext config)
    {
        this.config = config;
        // Initialization runs on the config executor and not on the caller's thread, so
        // constructing the logger does not wait for it.
        config.executor.execute(new InitRunnable(this));
    }

    public static Random getRandom()
    {
        // Double-checked lazy creation. The volatile field and the class lock ensure only one
        // Random is ever stored, even if several threads arrive together.
        if (sharedRandom == null)
        {
            synchronized (ClearcutLogger.class)
            {
                if (sharedRandom == null)
                {
                    sharedRandom = new Random();
                }
            }
        }
        return sharedRandom;
    }

    public static final int nextRandomInt()
    {
        // Falls back to the shared Random if ThreadLocalRandom throws a RuntimeException.
        try
        {
            return ThreadLocalRandom.current().nextInt();
        }
        catch (RuntimeException runtimeexception)
        {
            return getRandom().nextInt();
        }
    }

    public final void logEvent(int code, int extra, long time, String message, Exception exception)
    {
        // Every Exception thrown in logging, including one from the transport, is discarded, so
        // logEvent never throws one to its caller.
        try
        {
            // Waits until initialization has opened the lock.
            initLock.block();
            // Events are dropped with nothing sent when logging is disabled or no client has been
            // set.
            if (enabled.booleanValue() && clearcutClient != null)
            {
                ClientSource clientsource = (ClientSource) LogEventProto.defaultInstance.createBuilder();
                String packageName = config.context.getPackageName();
                // This isBuilt check and ensureMutable call come before each direct write to
                // clientsource.instance below, so a builder that was already built is made mutable
                // again before it changes.
                if (clientsource.isBuilt)
                {
                    clientsource.ensureMutable();
                    clientsource.isBuilt = false;
                }
                LogEventProto.setPackageName(clientsource.instance, packageName);
                clientsource.setTimestamp(time);
                if (message != null)
                {
                    clientsource.setDetail(message);
                }
                if (exception != null)
                {
                    // The full stack trace is rendered to a string through ThrowableHelper and
                    // stored with the exception's class name.
                    StringWriter stringwriter = new StringWriter();
                    PrintWriter printwriter = new PrintWriter(stringwriter);
                    ThrowableHelper.INSTANCE.printStackTrace(exception, printwriter);
                    String stackTrace = stringwriter.toString();
                    if (clientsource.isBuilt)
                    {
                        clientsource.ensureMutable();
                        clientsource.isBuilt = false;
                    }
                    LogEventProto.setStackTrace(clientsource.instance, stackTrace);
                    String exceptionName = exception.getClass().getName();
                    if (clientsource.isBuilt)
                    {
                        clientsource.ensureMutable();
                        clientsource.isBuilt = false;
                    }
                    LogEventProto event = clientsource.instance;
                    // Bit 8 of bitField is set in the same step that exceptionClass is assigned.
                    event.bitField |= 8;
                    event.exceptionClass = exceptionName;
                }
                LogEventWriter client = clearcutClient;
                byte[] bytes = clientsource.build().toByteArray();
                // An extra of -1 is sent as 0, and any other value is sent unchanged.
                if (extra == -1)
                {
                    extra = 0;
                }
                try
                {
                    // While the client is not connected, the event is silently dropped.
                    if (client.connected)
                    {
                        // Each value goes in its own parcel and its own transaction, in this
                        // order: event bytes (5), extra (6), code (7), a null int array (4), then
                        // an empty transaction 3. Each step re-reads client.transport.
                        ParcelTransport transport = client.transport;
                        Parcel parcel = transport.obtainParcel();
                        parcel.writeByteArray(bytes);
                        transport.sendTransaction(5, parcel);
                        transport = client.transport;
                        parcel = transport.obtainParcel();
                        parcel.writeInt(extra);
                        transport.sendTransaction(6, parcel);
                        transport = client.transport;
                        parcel = transport.obtainParcel();
                        parcel.writeInt(code);
                        transport.sendTransaction(7, parcel);
                        transport = client.transport;
                        parcel = transport.obtainParcel();
                        parcel.writeIntArray(null);
                        transport.sendTransaction(4, parcel);
                        transport = client.transport;
                        transport.sendTransaction(3, transport.obtainParcel());
                    }
                }
                catch (RemoteException remoteexception)
                {
                    // A remote failure is only logged at debug level. The event is not retried.
                    Log.d("GASS", "Clearcut log failed", remoteexception);
                }
            }
        }
        catch (Exception ignored)
        {
        }
    }
}
