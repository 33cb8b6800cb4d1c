package app.ads2;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Stands in for the player engine's player: it keeps the state its users read (timeline, tracks,
 * playback state 1 idle, 2 buffering, 3 ready, 4 ended) and passes their requests to its
 * SessionWorker, whose events it hands to the listeners on the looper it was made on. The worker
 * plays nothing, so the state never reaches 3.
 */
public final class MediaSession implements Handler.Callback {
    public static final int EVENT_PREPARE_ACK = 0;
    public static final int EVENT_STATE_CHANGED = 1;
    public static final int EVENT_SEEK_ACK = 2;
    public static final int EVENT_ERROR = 3;

    public final RequestSpec[] renderers;
    /** The track selector; the worker is its invalidation listener. */
    public final SparseStateHolder loader;
    public final CopyOnWriteArraySet<EventListener2> listeners = new CopyOnWriteArraySet<>();
    public final Handler handler;
    public final SessionWorker worker;
    /** The selections of a player that has selected no tracks. */
    public final RequestData request;
    public final TimeHolder startPosition = new TimeHolder();
    public final PeriodHolder seekTarget = new PeriodHolder();
    public RequestMeta requestMeta = RequestMeta.EMPTY;
    /** The manifest that came with the timeline, if any. */
    public Object error;
    /** Whether tracks have been selected since the last source was set. */
    public boolean requestPending;
    public TrackGroupSet state = TrackGroupSet.EMPTY;
    public RequestData currentRequest;
    public boolean playWhenReady;
    public int playbackState = 1;
    /** Prepares and seeks sent to the worker and not yet acknowledged. */
    public int requestCount;
    public int seekCount;
    /** The position in milliseconds last sought to. */
    public long position;

    public MediaSession(RequestSpec[] renderers, SparseStateHolder loader, TimeoutConfig loadControl, Looper looper) {
        this.renderers = renderers;
        this.loader = loader;
        this.request = new RequestData(new TrackSelectionRequest[renderers.length]);
        this.currentRequest = this.request;
        if (looper == null) {
            looper = Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper();
        }
        this.handler = new Handler(looper, this);
        this.worker = new SessionWorker(this, loadControl);
        loader.listener = this.worker;
    }

    public final void setPlaying(boolean playWhenReady) {
        if (this.playWhenReady != playWhenReady) {
            this.playWhenReady = playWhenReady;
            this.worker.handler.obtainMessage(1, playWhenReady ? 1 : 0, 0).sendToTarget();
            for (EventListener2 listener : this.listeners) {
                listener.onStateChanged(playWhenReady, this.playbackState);
            }
        }
    }

    /** Throws once the session has been released. */
    public final void ensureReady() {
        if (this.worker.stopped) {
            throw new IllegalStateException("MediaSession is released");
        }
    }

    /** The playback position in milliseconds; nothing plays, so it is where the last seek put it. */
    public final long positionMs() {
        return this.position;
    }

    /** The first window's duration in milliseconds, Constants.TIME_UNSET without a timeline. */
    public final long getDuration() {
        if (this.requestMeta.isEmpty()) {
            return Constants.TIME_UNSET;
        }
        return Constants.usToMs(this.requestMeta.setRequestSource(0, this.startPosition).timestamp);
    }

    public final void sendRequest(RequestCodeTag... messages) {
        this.worker.blockingSendMessages(messages);
    }

    public final void sendRequestAsync(RequestCodeTag... messages) {
        this.worker.sendMessages(messages);
    }

    @Override
    public final boolean handleMessage(Message msg) {
        switch (msg.what) {
            case EVENT_PREPARE_ACK:
                this.requestCount--;
                return true;
            case EVENT_STATE_CHANGED:
                this.playbackState = msg.arg1;
                for (EventListener2 listener : this.listeners) {
                    listener.onStateChanged(this.playWhenReady, this.playbackState);
                }
                return true;
            case EVENT_SEEK_ACK:
                this.seekCount--;
                return true;
            case EVENT_ERROR:
                for (EventListener2 listener : this.listeners) {
                    listener.onError((WrappingException) msg.obj);
                }
                return true;
            default:
                return false;
        }
    }
}
