/*
 * Collects small, independent checks on parts of the ads client. They cover toString and equals on
 * value types and a flag's default, digesting a later byte range of a buffer, and a scheduled task
 * whose countdown pauses while hidden. They also cover app events held until the ad is dispatched,
 * and the executor handed to RTB listener providers. The last checks the Clearcut binder proxy
 * against a hand-written remote and against ClearcutStub. FlagReadsTest.StepClock supplies the
 * time by hand, so the task's remaining time is exact. The test that starts a real executor shuts
 * it down itself.
 */
package app.ads2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Binder;
import android.os.Parcel;

import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Parts of the ads client that its loads, app events, timers, digests and logging rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class ClientPartsTest {

    @Test
    public void valuesDescribeAndCompareThemselvesAndFlagsKeepTheirDefault() {
        assertEquals("CharMatcher.is('\\u0041')", new SingleCharMatcher('A').toString());
        AdShield2Options options = new AdShield2Options("1", true, false);
        assertTrue(options.equals(new AdShield2Options("1", true, false)));
        // equals must return false, not throw, when given an instance of another ModuleBase
        // subclass.
        assertFalse(options.equals(new ModuleBase() {}));
        assertEquals(Boolean.FALSE, BooleanFlag.newFlag("off", false).defaultValue);
    }

    @Test
    public void aRangePastThePreviousOneIsDigested() throws Exception {
        byte[] bytes = new byte[16];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) i;
        }
        ByteBufferDigestInput input = new ByteBufferDigestInput(ByteBuffer.wrap(bytes));
        MessageDigest[] digests = {MessageDigest.getInstance("SHA-256")};

        // The first range covers bytes 0 to 3. The reset discards that input, so the final digest
        // shows whether the second call read bytes 8 to 11 and not the bytes that follow the first
        // range.
        input.updateDigest(digests, 0, 4);
        digests[0].reset();
        input.updateDigest(digests, 8, 4);

        assertArrayEquals(MessageDigest.getInstance("SHA-256").digest(Arrays.copyOfRange(bytes, 8, 12)),
                digests[0].digest());
    }

    @Test
    public void aTaskHiddenAgainAfterBeingShownKeepsTheTimeItHadLeft() {
        ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
        FlagReadsTest.StepClock clock = new FlagReadsTest.StepClock();
        ScheduledTask task = new ScheduledTask(executor, clock);
        // StepClock starts at 0, so the 60000 ms countdown begins at time 0.
        task.schedule(60000, () -> { });

        clock.now = 200;
        task.onResult(false);
        clock.now = 500;
        task.onResult(true);
        clock.now = 700;
        task.onResult(false);

        // 60000 minus the 200 ms before the first hide, minus the 200 ms shown between 500 and
        // 700, gives 59600. The 300 ms spent hidden from 200 to 500 is not counted.
        assertEquals(59600, task.remainingMillis);
        // shutdownNow stops the executor's thread, which is still holding the pending 60-second
        // task.
        executor.shutdownNow();
    }

    @Test
    public void queuedAppEventsReachTheListenerOnceTheAdIsLoadedAndShown() {
        List<String> received = new ArrayList<>();
        AppEventBridge bridge = new AppEventBridge(null);
        // The listener is put straight into appEventRef, so no listener is passed through the
        // constructor.
        bridge.appEventRef.set(new AppEventListener((name, info) -> received.add(name + "=" + info)));

        bridge.logEvent("level", "2");
        bridge.loadAd(null);
        // The event logged before loadAd is still held after loadAd alone.
        assertTrue(received.isEmpty());
        // Only dispatchUpdate delivers the queued event, which the listener formats as name=info.
        bridge.dispatchUpdate();

        assertEquals(Arrays.asList("level=2"), received);
    }

    @Test
    public void rtbListenersRunOnTheExecutorTheyAreGiven() {
        // The loader's product is never used; only the executor matters here.
        Provider3<RewardedAdLoader> loader = () -> null;
        Provider3 direct = DirectExecutorFactory.INSTANCE;

        // DirectExecutorFactory.INSTANCE is expected to supply ThreadPools.DIRECT. Both providers
        // must pass that same executor through to their task, which is checked by identity.
        assertSame(ThreadPools.DIRECT, ((TaskWithExecutor) new ExecutorSupplier(loader, direct).get()).executor);
        assertSame(ThreadPools.DIRECT, ((TaskWithExecutor) new ListenerProvider(loader, direct).get()).executor);
    }

    @Test
    public void clearcutLogSendsTheEventName() throws Exception {
        String[] sent = new String[2];
        Binder remote = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                // enforceInterface rejects the call if the proxy wrote another descriptor. After
                // it, the code must be 8 and an int 0 must come ahead of the two strings.
                data.enforceInterface("com.google.android.gms.gass.internal.clearcut.IClearcut");
                assertEquals(8, code);
                assertEquals(0, data.readInt());
                sent[0] = data.readString();
                sent[1] = data.readString();
                return true;
            }
        };

        new ClearcutProxy(remote).logEvent(null, "queue", "opened");

        assertArrayEquals(new String[] {"queue", "opened"}, sent);

        // The logger's own side takes the calls that the proxy sends under its interface.
        int[] codes = new int[1];
        // Only dispatchTransact records anything, so the test sees the call code that the proxy's
        // transaction arrives with; the listener methods are left empty.
        ClearcutStub logger = new ClearcutStub() {
            @Override
            public boolean dispatchTransact(int code, Parcel data, Parcel reply, int flags) {
                codes[0] = code;
                return true;
            }
            @Override public void onCode(int code) { }
            @Override public void onData(byte[] data) { }
            @Override public void onFinished() { }
            @Override public void onIntArray(int[] values) { }
            @Override public void onProgress(int progress) { }
            @Override public void onUpdate(app.dynamic.CertificateCallback wrapper, String value) { }
        };
        // Given a local stub, asInterface returns that same object and wraps no proxy around it.
        assertSame(logger, ClearcutStub.asInterface(logger));
        new ClearcutProxy(logger).onFinished();
        // A proxy built over the stub still sends onFinished as a transaction, and it reaches
        // dispatchTransact as code 3.
        assertEquals(3, codes[0]);
    }
}
