/*
 * Checks the parcelable types of the service protocol: each one is written to a Parcel, rewound,
 * read back through its CREATOR and compared field by field. Other tests build parcels by hand
 * with the Preconditions helpers. They show that unknown field ids are skipped and that malformed
 * headers and sizes raise BadParcelableException with specific messages. They also show that
 * ParcelUtils marks null parcelables and that the request classes complete their
 * TaskCompletionSource from a reply Bundle or a timeout.
 */
package app.cert;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.accounts.Account;
import android.app.Application;
import android.os.BadParcelableException;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;

import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.common.Preconditions;
import app.ipc.ParcelUtils;
import app.parcel.CertQuery;
import app.parcel.CertificateResult;
import app.parcel.ConnectionResult;
import app.parcel.Feature;
import app.rpc.DataResponse;
import app.rpc.OneWayRequest;
import app.rpc.TimeoutTask;
import app.tasks.TaskCompletionSource;

/**
 * Parcels: each parcelable writes to a Parcel and reads back the same values; a malformed parcel
 * raises BadParcelableException.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ParcelRoundTripTest {

    /**
     * Writing leaves the position at the end, so it is reset to 0 before reading; the parcel is
     * recycled in finally even when reading throws.
     */
    private static <T> T roundTrip(Parcelable value, Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        try {
            value.writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            return creator.createFromParcel(parcel);
        } finally {
            parcel.recycle();
        }
    }

    @Test
    public void serviceRequestRoundTrip() {
        IBinder token = new Binder();
        Bundle extras = new Bundle();
        extras.putString("k", "v");
        // The second Feature uses the three-argument form with long -1, and its version is
        // expected back as 5.
        Feature[] required = {new Feature("a", 3L), new Feature("b", 5, -1L)};
        // The positional arguments match the fields asserted below in order: protocol version 6,
        // request type 116, available version 77, and so on, with the optional features passed as
        // null.
        ServiceRequest request = new ServiceRequest(6, 116, 77, "com.example", token,
                new Scope[] {new Scope("email")}, extras, new Account("me", "com.google"),
                required, null, true, 9, true, "tag");

        ServiceRequest back = roundTrip(request, ServiceRequest.CREATOR);

        assertEquals(6, back.protocolVersion);
        assertEquals(116, back.requestType);
        assertEquals(77, back.availableVersion);
        assertEquals("com.example", back.packageName);
        // The binder read back is the same local object that was written.
        assertSame(token, back.binderToken);
        assertEquals("email", back.scopes[0].getScopeUri());
        assertEquals("v", back.extraArgs.getString("k"));
        assertEquals(new Account("me", "com.google"), back.account);
        assertArrayEquals(required, back.requiredFeatures);
        assertEquals(5L, back.requiredFeatures[1].getVersion());
        // A null feature array stays null rather than becoming empty.
        assertNull(back.optionalFeatures);
        assertTrue(back.useDefaultAccount);
        assertEquals(9, back.clientApiLevel);
        assertTrue(back.includeAuthState);
        assertEquals("tag", back.attributionTag);
    }

    @Test
    public void oldRequestTakesTheAccountFromItsAccessor() {
        Account account = new Account("old", "com.google");
        AccountAccessor.Stub accessor = new AccountAccessor.Stub() {
            @Override
            public Account getAccount() {
                return account;
            }
        };
        // The fifth argument is an AccountAccessor stub rather than a plain token. The constructor
        // takes the account from it, ignores the account passed in, and leaves binderToken null.
        ServiceRequest request = new ServiceRequest(1, 0, 0, null, accessor, null, null,
                new Account("ignored", "x"), null, null, false, 0, false, null);
        assertEquals(account, request.account);
        assertNull(request.binderToken);
    }

    @Test
    public void getServiceResponseRoundTripWithNestedConnectionInfo() {
        // Positional arguments: protocolVersion 3, authEnabled true, retryEnabled false, timeoutMs
        // 2500 and maxRetries 4, as asserted on the nested copy.
        ConnectionParams params = new ConnectionParams(3, true, false, 2500, 4);
        // Positional arguments: verified, fromCache, features {1, 2}, minVersion 7 and no optional
        // features.
        ConnectionInfo info = new ConnectionInfo(params, true, true, new int[] {1, 2}, 7, null);
        Bundle extras = new Bundle();
        extras.putInt("n", 1);
        GetServiceResponse response = new GetServiceResponse(extras,
                new Feature[] {new Feature("f", 2L)}, 11, info);

        // The nested ConnectionInfo and its ConnectionParams are written inside the response and
        // rebuilt by its CREATOR.
        GetServiceResponse back = roundTrip(response, GetServiceResponse.CREATOR);

        assertEquals(1, back.extras.getInt("n"));
        assertEquals(new Feature("f", 2L), back.serviceFeatures[0]);
        assertEquals(11, back.version);
        ConnectionInfo infoBack = back.connectionInfo;
        assertTrue(infoBack.verified);
        assertTrue(infoBack.fromCache);
        assertArrayEquals(new int[] {1, 2}, infoBack.features);
        assertEquals(7, infoBack.minVersion);
        assertNull(infoBack.optionalFeatures);
        assertEquals(3, infoBack.params.protocolVersion);
        assertTrue(infoBack.params.authEnabled);
        assertFalse(infoBack.params.retryEnabled);
        assertEquals(2500, infoBack.params.timeoutMs);
        assertEquals(4, infoBack.params.maxRetries);
    }

    @Test
    public void resultAndQueryRoundTrip() {
        // A null resolution survives as null.
        ConnectionResult result = roundTrip(new ConnectionResult(2, 16, null, "why"), ConnectionResult.CREATOR);
        assertEquals(2, result.versionCode);
        assertEquals(16, result.errorCode);
        assertNull(result.resolution);
        assertEquals("why", result.message);

        IBinder certificate = new Binder();
        CertQuery query = roundTrip(new CertQuery("com.example", certificate, true, false), CertQuery.CREATOR);
        assertEquals("com.example", query.packageName);
        assertSame(certificate, query.certificate);
        assertTrue(query.allowTestKeys);
        assertFalse(query.ignoreTestKeysOverride);

        CertificateResult answer = roundTrip(new CertificateResult(false, "not signed", 3), CertificateResult.CREATOR);
        assertFalse(answer.allowed);
        assertEquals("not signed", answer.errorMessage);
        assertEquals(3, answer.status);
    }

    @Test
    public void featureKeepsItsVersionAndDescribesItself() {
        // Built with int version 5 and long -1, the read copy reports 5 and equals, hashes and
        // prints like a Feature built with long 5.
        Feature intVersion = roundTrip(new Feature("n", 5, -1L), Feature.CREATOR);
        assertEquals(5L, intVersion.getVersion());
        assertEquals(new Feature("n", 5L), intVersion);
        assertEquals(new Feature("n", 5L).hashCode(), intVersion.hashCode());
        assertEquals("Feature{name=n, version=5}", intVersion.toString());
    }

    @Test
    public void unknownFieldsAreSkipped() {
        Parcel parcel = Parcel.obtain();
        // Writes the object header and a string field with id 9, which Feature does not read.
        int start = Preconditions.beginObjectHeader(parcel);
        Preconditions.writeString(parcel, 9, "unknown", false);
        // As the later cases confirm, the high half gives the field size and the low half the id:
        // 4 bytes for field 2.
        parcel.writeInt(0x40002);
        parcel.writeInt(42);
        // Writes the object's total size back at start, so the reader knows where the object ends.
        Preconditions.finishVariableData(parcel, start);
        parcel.writeInt(99);
        parcel.setDataPosition(0);

        // Feature skips field 9 by its size, reads version from field 2 and stops at the object's
        // end, leaving name null.
        Feature feature = Feature.CREATOR.createFromParcel(parcel);

        assertNull(feature.name);
        assertEquals(42, feature.version);
        // Reading 99 next shows the reader stopped exactly at the recorded end.
        assertEquals(99, parcel.readInt());
        parcel.recycle();
    }

    /**
     * Rewinds, parses with ConnectionParams.CREATOR and returns the BadParcelableException
     * message; the parcel is always recycled, so callers must not reuse it.
     */
    private static String parseError(Parcel parcel) {
        parcel.setDataPosition(0);
        try {
            ConnectionParams.CREATOR.createFromParcel(parcel);
            fail("parsed a malformed parcel");
            return null;
        } catch (BadParcelableException e) {
            return e.getMessage();
        } finally {
            parcel.recycle();
        }
    }

    @Test
    public void malformedParcelsAreRefused() {
        Parcel notAnObject = Parcel.obtain();
        // A field header of size 4 and id 1 placed where the object header belongs.
        notAnObject.writeInt(0x40001);
        notAnObject.writeInt(1);
        assertEquals("Expected object header. Got 0x40001", parseError(notAnObject));

        Parcel tooLong = Parcel.obtain();
        // Object header word, then a size of 400 with nothing following. start is the position
        // after the two ints, 8, and end is 8 + 400 = 408, past the data.
        tooLong.writeInt(0xFFFF0000 | 20293);
        tooLong.writeInt(400);
        assertEquals("Size read is invalid start=8 end=408", parseError(tooLong));

        Parcel wrongSize = Parcel.obtain();
        int start = Preconditions.beginObjectHeader(wrongSize);
        // Field 1 is declared 8 bytes long, but ConnectionParams expects it to be 4 bytes.
        wrongSize.writeInt(0x80001);
        wrongSize.writeLong(1L);
        Preconditions.finishVariableData(wrongSize, start);
        assertEquals("Expected size 4 got 8 (0x8)", parseError(wrongSize));

        // A field that runs past the object's end.
        Parcel overread = Parcel.obtain();
        overread.writeInt(0xFFFF0000 | 20293);
        // With object size 4, the object spans 8..12, which holds only the field header; the
        // field's 4-byte value would end at 16, past end=12.
        overread.writeInt(4);
        overread.writeInt(0x40001);
        overread.writeInt(3);
        assertEquals("Overread allowed size end=12", parseError(overread));
    }

    @Test
    public void nullParcelableIsMarkedAndReadBackAsNull() {
        Parcel parcel = Parcel.obtain();
        // Null is written as a marker and read back as null, and the next parcelable follows
        // directly after it.
        ParcelUtils.writeParcelable(parcel, null);
        ParcelUtils.writeParcelable(parcel, new Feature("x", 1L));
        parcel.setDataPosition(0);
        assertNull(ParcelUtils.readParcelable(parcel, Feature.CREATOR));
        assertEquals("x", ParcelUtils.readParcelable(parcel, Feature.CREATOR).name);
        parcel.recycle();
    }

    @Test
    public void rpcRequestsCompleteFromTheirReplies() throws Exception {
        Bundle ack = new Bundle();
        ack.putBoolean("ack", true);
        OneWayRequest oneWay = new OneWayRequest(1, new Bundle());
        // A reply with ack true completes the one-way request successfully; an empty reply fails
        // it with the message asserted below.
        oneWay.handleResult(ack);
        assertTrue(oneWay.completion.task.isSuccessful());

        OneWayRequest refused = new OneWayRequest(2, new Bundle());
        refused.handleResult(new Bundle());
        assertEquals("Invalid response to one way request", refused.completion.task.getException().getMessage());

        DataResponse empty = new DataResponse(3, new Bundle());
        empty.handleResult(new Bundle());
        // An empty reply completes with the Bundle.EMPTY instance itself, checked by identity.
        assertSame(Bundle.EMPTY, empty.completion.task.getResult());

        TaskCompletionSource<Bundle> pending = new TaskCompletionSource<>();
        // On a pending source the timeout sets an IOException with message TIMEOUT; on a source
        // that already has a result, the success stays in place.
        new TimeoutTask(pending).run();
        assertEquals("TIMEOUT", pending.task.getException().getMessage());
        assertTrue(pending.task.getException() instanceof IOException);
        TaskCompletionSource<Bundle> answered = new TaskCompletionSource<>();
        answered.trySetResult(Bundle.EMPTY);
        new TimeoutTask(answered).run();
        assertTrue(answered.task.isSuccessful());
    }
}
