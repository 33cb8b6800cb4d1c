/*
 * A stub records each callback into one list, adding the unwrapped view after the label for calls
 * that carry a view. A proxy over the stub's binder makes three calls in a fixed order. The
 * assertions then check the order of the entries and that each view arrives as the same instance
 * that was wrapped.
 */
package app.ads2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import app.dynamic.CertificateCallback;
import app.dynamic.ObjectWrapper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The native ad view holder delegate's proxy reaches its stub by call codes 1 to 3. */
@RunWith(RobolectricTestRunner.class)
public class NativeAdViewHolderDelegateTest {

    @Test
    public void proxyCallsReachTheStubWithTheWrappedView() throws Exception {
        final List<Object> calls = new ArrayList<>();
        NativeAdViewHolderDelegateStub delegate = new NativeAdViewHolderDelegateStub() {
            @Override
            public void onRegister(CertificateCallback view) {
                calls.add("register");
                // unwrap recovers the object given to wrap on the proxy side. assertSame below
                // needs the very same instance, which holds because proxy and stub share this
                // process.
                calls.add(ObjectWrapper.unwrap(view));
            }

            @Override
            public void onUnregister() {
                calls.add("unregister");
            }

            @Override
            public void onNotify(CertificateCallback view) {
                calls.add("notify");
                calls.add(ObjectWrapper.unwrap(view));
            }
        };
        Object view = new Object();
        // asBinder hands the proxy the stub's own binder, so each call goes through a real
        // transaction into the stub.
        RemoteService proxy = new NativeAdViewHolderDelegateProxy(delegate.asBinder());

        proxy.onRegister(ObjectWrapper.wrap(view));
        proxy.onNotify(ObjectWrapper.wrap(view));
        proxy.onUnregister();

        // Five entries: a label plus a view for each of the two calls that carry a view, and a
        // single label for unregister.
        assertEquals(5, calls.size());
        assertEquals("register", calls.get(0));
        assertSame(view, calls.get(1));
        assertEquals("notify", calls.get(2));
        assertSame(view, calls.get(3));
        assertEquals("unregister", calls.get(4));
    }
}
