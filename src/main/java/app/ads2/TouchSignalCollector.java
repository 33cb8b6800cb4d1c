/*
 * Collects touch statistics from a view and turns them into an encrypted signal string.
 * onTouchEvent keeps counters, gesture path length, the down point, a window of the last six UP
 * events and sums from the subclass's parseEvent. Each getSignal variant calls generateSignal with
 * a mode of 1, 2 or 3. generateSignal has AdUtils fill a TaskOptions message, logs timings through
 * a shared ClearcutLogger when logging is on, and encrypts the built message. The object must be
 * an AdUtils, since generateSignal casts this to it. A mode-3 signal sets pendingReset, so the
 * next touch starts from zero.
 */
package app.ads2;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;

import java.util.Iterator;
import java.util.LinkedList;

public abstract class TouchSignalCollector implements ViewEventListener {
    /**
     * Shared by all collectors and volatile, so a value set on one thread is seen on others; a
     * null value means generateSignal has no logger and logs nothing.
     */
    public static volatile TaskContext signalsInstance;
    /**
     * Most recent copied UP event, or a synthetic one from onLayoutChanged; may be null.
     */
    public MotionEvent lastEvent;
    public DisplayMetrics displayMetrics;
    /**
     * Owns up to six copied UP events; adding a seventh recycles the oldest.
     */
    public final LinkedList<MotionEvent> recentEvents = new LinkedList<>();
    /**
     * Set after a mode-3 signal so the next onTouchEvent clears all counters before counting.
     */
    public boolean pendingReset = false;
    public long downCount = 0;
    public long moveCount = 0;
    public long upCount = 0;
    public long cancelCount = 0;
    public long stackSignal = 0;
    public long sumA = 0;
    public long sumB = 0;
    /**
     * Total straight-line distance in raw screen coordinates between successive DOWN, MOVE and UP
     * points of the current gesture.
     */
    public double pathLength = 0;
    public double lastRawX;
    public double lastRawY;
    public float downX;
    public float downY;
    public float downRawX;
    public float downRawY;
    /**
     * True once a touch event has been processed, false after onLayoutChanged.
     */
    public boolean eventPending = false;

    @Override // app.ads2.ViewEventListener
    public String getSignal(Context context) {
        // Only this mode-1 entry point rejects the UI thread; the other variants don't check.
        if (Utils.isOnMainThread()) {
            throw new IllegalStateException("The caller must not be called from the UI thread.");
        }
        return generateSignal(context, null, 1, null, null, null);
    }

    @Override // app.ads2.ViewEventListener
    public final String getSignalWithView(Context context, String str, View entity) {
        // Passes a null Activity, so this yields a mode-3 signal and schedules a reset.
        return getSignalWithViewAndActivity(context, str, entity, null);
    }

    @Override // app.ads2.ViewEventListener
    public String getSignalWithActivity(Context context, View entity, Activity activity) {
        // Mode 2 with a null caller string and a null Activity.
        return generateSignal(context, null, 2, entity, null, null);
    }

    @Override // app.ads2.ViewEventListener
    public String getSignalWithViewAndActivity(Context context, String str, View view, Activity activity) {
        return generateSignal(context, str, 3, view, activity, null);
    }

    /**
     * Runs two phases, each timed and logged on its own: collection fills a TaskOptions builder
     * for mode i, then encoding encrypts the built message with str. If collection throws, the
     * exception is logged and builder stays null, so the result is "5".
     */
    public final String generateSignal(Context context, String str, int i, View view, Activity activity, byte[] bArr) {
        long startMillis = System.currentTimeMillis();
        Flag<Boolean> flag = Flags2.LOGGING_ENABLED;
        boolean loggingEnabled = FlagsHolder.instance.flags.get(flag).booleanValue();
        MessageBuilderBase builder = null;
        ClearcutLogger clearcutLogger;
        String tag;
        // Logging needs the flag on and a non-null shared logger; the tag is "be" when
        // SIGNAL_ENABLED is on and "te" otherwise.
        if (loggingEnabled) {
            if (signalsInstance != null) {
                clearcutLogger = signalsInstance.logger;
            } else {
                clearcutLogger = null;
            }
            Flag<Boolean> flag1 = Flags2.SIGNAL_ENABLED;
            if (!FlagsHolder.instance.flags.get(flag1).booleanValue()) {
                tag = "te";
            } else {
                tag = "be";
            }
        } else {
            clearcutLogger = null;
            tag = null;
        }
        // Event codes: 1000/1002/1008 collected, 1001/1003/1009 collection failed
        try {
            int eventCode;
            // Mode 3 sets the URL only when signalUrl is non-empty, collects with the final flag
            // true, and marks pendingReset.
            if (i == 3) {
                AdUtils adUtils = (AdUtils) this;
                TaskOptions options = ClassDeclaration.newInstance();
                if (!TextUtils.isEmpty(adUtils.signalUrl)) {
                    options.setUrl(adUtils.signalUrl);
                }
                adUtils.collect(AdUtils.getEngine(context, adUtils.signalType), options, view, activity, true);
                this.pendingReset = true;
                builder = options;
                eventCode = 1002;
            } else if (i == 2) {
                AdUtils adUtils = (AdUtils) this;
                TaskOptions options = ClassDeclaration.newInstance();
                // Unlike modes 1 and 3, mode 2 sets the URL even when signalUrl is empty.
                options.setUrl(adUtils.signalUrl);
                adUtils.collect(AdUtils.getEngine(context, adUtils.signalType), options, view, activity, false);
                builder = options;
                eventCode = 1008;
            } else {
                AdUtils adUtils = (AdUtils) this;
                TaskOptions options2 = ClassDeclaration.newInstance();
                if (!TextUtils.isEmpty(adUtils.signalUrl)) {
                    options2.setUrl(adUtils.signalUrl);
                }
                TaskContext engine = AdUtils.getEngine(context, adUtils.signalType);
                // Mode 1 builds a signal only if the engine has a signalTask; otherwise the
                // options hold at most the URL.
                if (engine.signalTask != null) {
                    AdUtils.handleResult(adUtils.buildSignal(engine, context, options2, null));
                }
                builder = options2;
                eventCode = 1000;
            }
            // The logged duration covers only collection, measured from startMillis.
            if (loggingEnabled && clearcutLogger != null) {
                clearcutLogger.logEvent(eventCode, -1, System.currentTimeMillis() - startMillis, tag, null);
            }
        } catch (Exception e) {
            if (loggingEnabled && clearcutLogger != null) {
                clearcutLogger.logEvent(i == 3 ? 1003 : i == 2 ? 1009 : 1001, -1, System.currentTimeMillis() - startMillis, tag, e);
            }
        }
        long encodeStartMillis = System.currentTimeMillis();
        String result;
        // Returns "5" when nothing was collected and "7" when encoding failed
        try {
            // build() runs twice, once to check that the message is not empty and once to encrypt
            // it. Success logs 1006, 1010 or 1004 and failure logs 1007, 1011 or 1005, for modes
            // 3, 2 and 1; a mode-2 success logs 1010.
            if (builder != null && ((ClassDeclaration) builder.build()).getSerializedSize() != 0) {
                result = MessageCipher.encryptString((ClassDeclaration) builder.build(), str);
                if (loggingEnabled && clearcutLogger != null) {
                    clearcutLogger.logEvent(i == 3 ? 1006 : i == 2 ? 1010 : 1004, -1, System.currentTimeMillis() - encodeStartMillis, tag, null);
                }
            } else {
                result = Integer.toString(5);
            }
        } catch (Exception e) {
            result = Integer.toString(7);
            if (loggingEnabled && clearcutLogger != null) {
                clearcutLogger.logEvent(i == 3 ? 1007 : i == 2 ? 1011 : 1005, -1, System.currentTimeMillis() - encodeStartMillis, tag, e);
            }
        }
        return result;
    }

    @Override // app.ads2.ViewEventListener
    public void onTouchEvent(MotionEvent motionEvent) {
        // A reset scheduled by a mode-3 signal clears counters and recycles stored events before
        // this event is counted.
        if (this.pendingReset) {
            reset();
            this.pendingReset = false;
        }
        int action = motionEvent.getAction();
        // DOWN restarts the path, while UP and MOVE add the distance from the last raw point;
        // moving from (0, 0) to (3, 4) adds 5.
        if (action == 0) {
            this.pathLength = 0.0d;
            this.lastRawX = motionEvent.getRawX();
            this.lastRawY = motionEvent.getRawY();
        } else if (action == 1 || action == 2) {
            double rawX = motionEvent.getRawX();
            double rawY = motionEvent.getRawY();
            double dx = rawX - this.lastRawX;
            double dy = rawY - this.lastRawY;
            this.pathLength += Math.sqrt((dy * dy) + (dx * dx));
            this.lastRawX = rawX;
            this.lastRawY = rawY;
        }
        int action2 = motionEvent.getAction();
        if (action2 == 0) {
            this.downX = motionEvent.getX();
            this.downY = motionEvent.getY();
            this.downRawX = motionEvent.getRawX();
            this.downRawY = motionEvent.getRawY();
            this.downCount++;
        } else if (action2 == 1) {
            // The UP event is copied with obtain, and the copy is owned by recentEvents until it
            // is recycled.
            this.lastEvent = MotionEvent.obtain(motionEvent);
            this.recentEvents.add(this.lastEvent);
            if (this.recentEvents.size() > 6) {
                this.recentEvents.remove().recycle();
            }
            this.upCount++;
            try {
                // Hashes the current call stack; if hashStack throws, the previous stackSignal is
                // kept.
                this.stackSignal = hashStack(new Throwable().getStackTrace());
            } catch (AdException2 unused) {
            }
        } else if (action2 != 2) {
            if (action2 == 3) {
                this.cancelCount++;
            }
        } else {
            // A MOVE batches earlier samples in its history, so a move with 3 historical points
            // counts as 4.
            this.moveCount += motionEvent.getHistorySize() + 1;
            try {
                ParsedEvent parsedEvent = parseEvent(motionEvent);
                // Each sum grows only when both of its parsed parts are non-null; sumB also needs
                // displayMetrics.
                if (parsedEvent.weightA != null && parsedEvent.deltaA != null) {
                    this.sumA += parsedEvent.weightA.longValue() + parsedEvent.deltaA.longValue();
                }
                if (this.displayMetrics != null && parsedEvent.weightB != null && parsedEvent.deltaB != null) {
                    this.sumB += parsedEvent.weightB.longValue() + parsedEvent.deltaB.longValue();
                }
            } catch (AdException2 unused2) {
            }
        }
        this.eventPending = true;
    }

    /**
     * With STACK_SIGNAL_ENABLED, all state is reset; otherwise only the old lastEvent is recycled,
     * unless recentEvents still owns it.
     * The new lastEvent is a synthetic UP at (x, y) times density, so (10, 20) at density 2.0
     * lands at (20, 40). It is null when displayMetrics is unset.
     */
    @Override // app.ads2.ViewEventListener
    public void onLayoutChanged(int x, int y, int eventTime) {
        if (this.lastEvent != null) {
            if (FlagsHolder.instance.flags.get(Flags2.STACK_SIGNAL_ENABLED).booleanValue()) {
                reset();
            } else if (!this.recentEvents.contains(this.lastEvent)) {
                this.lastEvent.recycle();
            }
        }
        MotionEvent upEvent = null;
        if (this.displayMetrics != null) {
            float density = this.displayMetrics.density;
            // Built with downTime 0, pressure and size 0 and no device id; this event is not added
            // to recentEvents.
            upEvent = MotionEvent.obtain(0L, eventTime, 1, x * density, y * density, 0.0f, 0.0f, 0, 0.0f, 0.0f, 0, 0);
        }
        this.lastEvent = upEvent;
        this.eventPending = false;
    }

    /**
     * Zeroes all counters and releases stored events, recycling the window if it holds any and
     * otherwise the lone lastEvent; pathLength, the down coordinates and eventPending are left as
     * they are.
     */
    public final void reset() {
        this.stackSignal = 0L;
        this.downCount = 0L;
        this.moveCount = 0L;
        this.upCount = 0L;
        this.cancelCount = 0L;
        this.sumA = 0L;
        this.sumB = 0L;
        if (this.recentEvents.size() > 0) {
            Iterator<MotionEvent> iterator = this.recentEvents.iterator();
            while (iterator.hasNext()) {
                iterator.next().recycle();
            }
            this.recentEvents.clear();
        } else if (this.lastEvent != null) {
            this.lastEvent.recycle();
        }
        this.lastEvent = null;
    }

    /**
     * Subclasses extract per-MOVE values; a thrown AdException2 skips the sums for that event.
     */
    public abstract ParsedEvent parseEvent(MotionEvent motionEvent) throws AdException2;

    /**
     * Subclasses hash the stack captured at each UP; a throw keeps the previous stackSignal.
     */
    public abstract long hashStack(StackTraceElement[] stackTraceElementArr) throws AdException2;

    public TouchSignalCollector(Context context) {
        // Any failure here is swallowed, which can leave displayMetrics null, so synthetic UP
        // events and sumB then stay off.
        try {
            if (FlagsHolder.instance.flags.get(Flags2.SIGNAL_ENABLED).booleanValue()) {
                MessageCipher.startWorkerThread();
            } else {
                RollingHash.update(signalsInstance);
            }
            this.displayMetrics = context.getResources().getDisplayMetrics();
        } catch (Throwable unused) {
        }
    }
}
