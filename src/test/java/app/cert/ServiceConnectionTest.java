/*
 * Drives a ServiceClient subclass under Robolectric. Fake package info for GMS decides whether
 * connect2 goes ahead; a Broker bound through the shadow context answers getService by sending the
 * service binder back to the client's callbacks; and idling the main looper delivers the results
 * that the callbacks log. Other tests use ConnectionManager directly with recording
 * ServiceConnections to check shared bindings, the bind timeout and delayed unbinding, then the
 * own-signature digest and a certificate query over a hand-written Binder. setUp clears the static
 * ConnectionManagerBase.instance so that no test reuses another's manager.
 */
package app.cert;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.ipc.ParcelUtils;
import app.ipc.RemoteInterfaceStub;
import app.parcel.CertQuery;
import app.parse.PackageSignatures;

/**
 * Service connection: a client binds its service through the broker, gets it, and reports
 * disconnects, failed binds and timeouts; the certificate check of the app's own signature.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ServiceConnectionTest {
    static final String DESCRIPTOR = "test.IService";
    static final String ACTION = "test.START";
    static final String GMS = "com.google.android.gms";

    /**
     * The client's callbacks append entries here, and each test compares the whole list.
     */
    final List<String> log = new ArrayList<>();
    Application context;

    static final class TestClient extends ServiceClient<IInterface> {
        TestClient(Context context, List<String> log) {
            // 116 is the request type, which the broker side later reads back from the request.
            super(context, Looper.getMainLooper(), 116, new ProgressCallbacks() {
                @Override
                public void onConnected2(Bundle connectionHint) {
                    log.add("connected");
                }

                @Override
                public void onConnectionSuspended(int cause) {
                    log.add("suspended " + cause);
                }
            }, result -> log.add("failed " + result.errorCode), null);
        }

        @Override
        public IInterface createServiceInterface(IBinder service) {
            // Returns the interface registered under DESCRIPTOR, or null for a binder that has
            // none, which is what makes the last test fail with code 8.
            return service.queryLocalInterface(DESCRIPTOR);
        }

        @Override
        public String getInterfaceDescriptor() {
            return DESCRIPTOR;
        }

        @Override
        public String getStartServiceAction() {
            return ACTION;
        }
    }

    /** The broker answers each request by calling the callbacks' binder with the service. */
    static final class Broker extends RemoteInterfaceStub implements GmsServiceBroker {
        /**
         * Its attached interface returns the binder itself, so queryLocalInterface(DESCRIPTOR) on
         * it yields an IInterface whose binder is service.
         */
        final Binder service = new Binder();
        ServiceRequest request;

        Broker() {
            super("com.google.android.gms.common.internal.IGmsServiceBroker");
            service.attachInterface(() -> service, DESCRIPTOR);
        }

        @Override
        public void getService(GmsCallbacks callbacks, ServiceRequest request) throws RemoteException {
            this.request = request;
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            // The callback call is written by hand: interface token, status 0, the service binder
            // and a null parcelable marker, sent as transaction 1.
            data.writeInterfaceToken("com.google.android.gms.common.internal.IGmsCallbacks");
            data.writeInt(0);
            data.writeStrongBinder(service);
            ParcelUtils.writeParcelable(data, null);
            callbacks.asBinder().transact(1, data, reply, 0);
            // Rethrows any exception the callbacks wrote into the reply.
            reply.readException();
            data.recycle();
            reply.recycle();
        }
    }

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // Without this reset, the static manager and its connections would carry over between
        // tests.
        ConnectionManagerBase.instance = null;
    }

    private void installPlayServices(int versionCode, boolean enabled) {
        PackageInfo info = new PackageInfo();
        info.packageName = GMS;
        info.versionCode = versionCode;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = GMS;
        info.applicationInfo.enabled = enabled;
        shadowOf(context.getPackageManager()).installPackage(info);
    }

    private static void idle() {
        // Runs the tasks posted to the main looper; binding results and callbacks arrive only
        // then.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void clientGetsItsServiceThroughTheBrokerAndReportsTheDisconnect() throws Exception {
        installPlayServices(20000000, true);
        Broker broker = new Broker();
        // Bind requests for this component are answered with the broker as the service.
        shadowOf(context).setComponentNameAndServiceForBindService(new ComponentName(GMS, "Broker"), broker);
        TestClient client = new TestClient(context, log);

        client.connect2();
        // Before the looper runs the client is still connecting; connected is logged only after
        // idling.
        assertTrue(client.isConnecting());
        idle();

        assertEquals(List.of("connected"), log);
        assertTrue(client.isConnected());
        assertSame(broker.service, client.getService().asBinder());
        assertEquals(116, broker.request.requestType);
        assertEquals(context.getPackageName(), broker.request.packageName);

        // Takes the single tracked connection and reports a disconnect on it, as the system would.
        ConnectionState state = ((ConnectionManager) ConnectionManagerBase.instance).connections.values().iterator().next();
        state.onServiceDisconnected(new ComponentName(GMS, "Broker"));
        idle();

        assertEquals(List.of("connected", "suspended 1"), log);
        assertFalse(client.isConnected());
        try {
            client.getService();
            fail();
        } catch (IllegalStateException e) {
            assertEquals("Not connected. Call connect() and wait for onConnected() to be called.", e.getMessage());
        }
    }

    @Test
    public void missingOutdatedOrDisabledPlayServicesAreReported() {
        // No package installed, version 1, and a disabled package: each client fails in turn, with
        // codes 1, 2 and 3.
        new TestClient(context, log).connect2();
        idle();
        installPlayServices(1, true);
        new TestClient(context, log).connect2();
        idle();
        installPlayServices(20000000, false);
        new TestClient(context, log).connect2();
        idle();
        assertEquals(List.of("failed 1", "failed 2", "failed 3"), log);
    }

    @Test
    public void serviceWithoutBinderIsReportedAsCode16() {
        installPlayServices(20000000, true);
        // The bind is answered with no binder, which is reported as code 16 and leaves broker
        // null.
        shadowOf(context).setComponentNameAndServiceForBindService(new ComponentName(GMS, "Broker"), null);
        TestClient client = new TestClient(context, log);
        client.connect2();
        idle();
        assertEquals(List.of("failed 16"), log);
        assertNull(client.broker);
    }

    static final class Recorder implements ServiceConnection {
        final List<String> events = new ArrayList<>();

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            events.add("connected " + name.flattenToString());
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            events.add("disconnected " + name.flattenToString());
        }
    }

    @Test
    public void managerSharesOneBindingAndTimesOutAWaitingOne() {
        ConnectionManager manager = new ConnectionManager(context);
        // An equal key built later from the same four values finds the same binding.
        ConnectionKey key = new ConnectionKey(GMS, ACTION, 4225, false);
        Recorder first = new Recorder();
        Recorder second = new Recorder();
        IBinder binder = new Binder();
        shadowOf(context).setComponentNameAndServiceForBindService(new ComponentName(GMS, "S"), binder);

        assertTrue(manager.bind(key, first, "t"));
        assertEquals(3, manager.connections.get(key).state);
        // No callback in time: the timeout reports a disconnect with a name made from the action.
        manager.handler.dispatchMessage(manager.handler.obtainMessage(1, key));
        assertEquals(List.of("disconnected test.START/unknown"), first.events);

        idle();
        assertEquals(1, manager.connections.get(key).state);
        // A second connection on an equal key joins the existing binding and is told of the
        // connection at once, without idling.
        assertTrue(manager.bind(new ConnectionKey(GMS, ACTION, 4225, false), second, "t"));
        assertEquals(List.of("connected com.google.android.gms/S"), second.events);
        try {
            // Binding the same ServiceConnection to one key twice throws.
            manager.bind(key, second, "t");
            fail();
        } catch (IllegalStateException expected) {
        }

        manager.unbind(key, first, "t");
        manager.unbind(key, second, "t");
        try {
            // second has already been unbound, so a further unbind throws.
            manager.unbind(key, second, "t");
            fail();
        } catch (IllegalStateException e) {
            assertTrue(e.getMessage().startsWith("Trying to unbind a GmsServiceConnection that was not bound before."));
        }
        // The last unbind drops the binding after the delay.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(manager.retryDelayMs));
        assertNull(manager.connections.get(key));
        // The shared binding is released from the context exactly once.
        assertEquals(1, shadowOf(context).getUnboundServiceConnections().size());
    }

    @Test
    public void ownSignatureDigestAndCertificateQuery() throws Exception {
        byte[] certificate = {0x30, 0x01, 0x02, 0x03};
        PackageInfo own = shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName());
        own.signatures = new Signature[] {new Signature(certificate)};
        byte[] digest = PackageSignatures.getPackageSignatureDigest(context, context.getPackageName());
        // The digest is the SHA-1 of the single signature's bytes; with two signatures no digest
        // is returned.
        assertArrayEquals(MessageDigest.getInstance("SHA1").digest(certificate), digest);

        own.signatures = new Signature[] {new Signature(certificate), new Signature(new byte[] {1})};
        assertNull(PackageSignatures.getPackageSignatureDigest(context, context.getPackageName()));

        // The remote side sees the query as sent and its answer comes back as a boolean.
        List<String> seen = new ArrayList<>();
        Binder remote = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                // Checks the token the proxy wrote. Code 5 reads a CertQuery and a binder and
                // answers 1; any other code answers 0.
                data.enforceInterface("com.google.android.gms.common.internal.IGoogleCertificatesApi");
                if (code == 5) {
                    CertQuery query = ParcelUtils.readParcelable(data, CertQuery.CREATOR);
                    seen.add(query.packageName + " " + query.allowTestKeys + " " + data.readStrongBinder());
                }
                reply.writeNoException();
                reply.writeInt(code == 5 ? 1 : 0);
                return true;
            }
        };
        GoogleCertificatesApi api = GoogleCertificatesApiStub.asInterface(remote);
        // checkCertificate sends code 5 and turns the reply 1 into true, and its null second
        // argument arrives as a null binder. isAvailable gets 0, so it returns false.
        assertTrue(api.checkCertificate(new CertQuery(context.getPackageName(), null, true, false), null));
        assertFalse(api.isAvailable());
        assertEquals(List.of(context.getPackageName() + " true null"), seen);
    }

    @Test
    public void resultCodeZeroAfterAFailedConnectIsReportedAsCode8() {
        installPlayServices(20000000, true);
        TestClient client = new TestClient(context, log);
        client.connect2();
        // The broker answers with status 0 but no usable service: the client's descriptor check fails.
        PostInitMessage message = new PostInitMessage(client, 0, new Binder(), null);
        // The log is checked without idling, so the failure is logged during notifyListener
        // itself.
        message.notifyListener(true);
        assertEquals(List.of("failed 8"), log);
    }
}
