/*
 * Wraps an object reached only through reflection: each call looks up a method on the target's
 * runtime class and invokes it while holding the instance lock. invokeWithParams reports a failure
 * to errorReporter with code 2007 and the elapsed time, then returns null. Every other instance
 * method wraps a failure in a BridgeException with its own code. sendTouchEvent and close also
 * record their duration after they succeed.
 */
package app.ads2;

import android.util.Base64;
import android.view.MotionEvent;

import java.util.HashMap;
import java.util.Map;

/**
 * Calls into a dynamically supplied object by reflection.
 */
public final class ReflectiveBridge {
    public final Object target;
    public final CacheFiles callbacks;
    public final SignalMapBuilder diagnostics;
    public final NetworkHelper errorReporter;

    /**
     * Returns null for null input. Otherwise it makes the bytes the payload of an EncodedMessage
     * with the default format, then writes the serialized message as URL-safe Base64 with no line
     * breaks and no trailing padding.
     */
    public static String encodeBase64Proto(byte[] bytes) {
        if (bytes == null) {
            return null;
        }
        EncodedMessage message =
                EncodedMessage.create()
                        .setFormat(WireFormat.DEFAULT)
                        .setPayload(ByteString.copyFrom(bytes, 0, bytes.length))
                        .build();
        return Base64.encodeToString(
                message.toByteArray(), Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
    }

    /**
     * Invokes the target's two-map method and returns its byte result, or null on failure.
     */
    public synchronized byte[] invokeWithParams(
            Map<String, String> params, Map<String, Object> protoMap) {
        // Start time for the duration reported with event 2007 if the call throws.
        long now = System.currentTimeMillis();
        try {
            // getDeclaredMethod finds only methods declared on the target's own class, not
            // inherited ones. A result that is not a byte[] fails the cast inside the try and is
            // reported like any other failure.
            return (byte[])
                    target
                            .getClass()
                            .getDeclaredMethod("", Map.class, Map.class)
                            .invoke(target, params, protoMap);
        } catch (Exception e) {
            errorReporter.logEvent(2007, System.currentTimeMillis() - now, e);
        }
        return null;
    }

    /** Dispatches a touch event into the target. */
    public synchronized void sendTouchEvent(String isTouch, MotionEvent event)
            throws BridgeException {
        try {
            long now = System.currentTimeMillis();
            Map<String, Object> aplusMap = new HashMap<>();
            aplusMap.put("", new Throwable());
            aplusMap.put("", null);
            aplusMap.put("", event);
            target.getClass().getDeclaredMethod("", Map.class).invoke(target, aplusMap);
            errorReporter.recordTick(3003, System.currentTimeMillis() - now);
        } catch (Exception e) {
            throw new BridgeException(2005, e);
        }
    }

    /** Closes the target. */
    public synchronized void close() throws BridgeException {
        try {
            long now = System.currentTimeMillis();
            target.getClass().getDeclaredMethod("close").invoke(target);
            errorReporter.recordTick(3001, System.currentTimeMillis() - now);
        } catch (Exception e) {
            throw new BridgeException(2003, e);
        }
    }

    /** Initializes the target. */
    public synchronized boolean init() throws BridgeException {
        try {
            // A null or non-Boolean result fails the unboxing cast inside the try, so it becomes
            // BridgeException 2001, the same as a missing method.
            return (boolean) target.getClass().getDeclaredMethod("init").invoke(target);
        } catch (Exception e) {
            throw new BridgeException(2001, e);
        }
    }

    /** Reads an integer code from the target. */
    public synchronized int getCode() throws BridgeException {
        try {
            // A null or non-Integer result also fails the cast here and is rethrown with code
            // 2006.
            return (int) target.getClass().getDeclaredMethod("").invoke(target);
        } catch (Exception e) {
            throw new BridgeException(2006, e);
        }
    }

    public ReflectiveBridge(
            Object sdkImpl,
            CacheFiles callbacks,
            SignalMapBuilder signalMapBuilder,
            NetworkHelper errorReporter) {
        this.target = sdkImpl;
        this.callbacks = callbacks;
        this.diagnostics = signalMapBuilder;
        this.errorReporter = errorReporter;
    }
}
