package app.ads2;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.os.Process;

/**
 * Stands in for the player engine's playback thread. It runs the messages a MediaSession sends it
 * (0 prepare, 1 play/pause, 3 seek, 5 stop, 6 release, 10 track selections changed, 11 messages
 * for renderers) on its own thread, but plays nothing: a prepared source is answered with the
 * buffering state, an "unsupported" error and the idle state, as a player that cannot play it.
 */
public final class SessionWorker implements Handler.Callback, InvalidationListener {
    public final MediaSession session;
    public final TimeoutConfig loadControl;
    public final HandlerThread thread;
    public final Handler handler;
    /** Set once message 6 has run; release waits on this object for it. */
    public boolean stopped;
    public boolean playWhenReady;
    public AdLoadListener mediaSource;
    public int messagesSent;
    public int messagesProcessed;
    /** Options the host view gives the engine this stands in for; nothing here reads them. */
    public boolean sessionFlag;
    public int jsEnabled;
    public int videoInterface;

    public SessionWorker(MediaSession session, TimeoutConfig loadControl) {
        this.session = session;
        this.loadControl = loadControl;
        this.thread = new HandlerThread("SessionWorker:Handler", Process.THREAD_PRIORITY_AUDIO);
        this.thread.start();
        this.handler = new Handler(this.thread.getLooper(), this);
    }

    /** Queues renderer messages and returns at once. */
    public final synchronized void sendMessages(RequestCodeTag... messages) {
        if (this.stopped) {
            return;
        }
        this.messagesSent++;
        this.handler.obtainMessage(11, messages).sendToTarget();
    }

    /** Queues renderer messages and waits until they are handled (not at all once released). */
    public final synchronized void blockingSendMessages(RequestCodeTag... messages) {
        if (this.stopped) {
            return;
        }
        int messageNumber = this.messagesSent++;
        this.handler.obtainMessage(11, messages).sendToTarget();
        boolean interrupted = false;
        while (this.messagesProcessed <= messageNumber && !this.stopped) {
            try {
                wait();
            } catch (InterruptedException e) {
                interrupted = true;
            }
        }
        if (interrupted) {
            Thread.currentThread().interrupt();
        }
    }

    @Override
    public final boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                this.mediaSource = (AdLoadListener) msg.obj;
                this.loadControl.reset();
                this.session.handler.sendEmptyMessage(MediaSession.EVENT_PREPARE_ACK);
                setState(2);
                this.session.handler.obtainMessage(MediaSession.EVENT_ERROR, new WrappingException(
                        new UnsupportedOperationException("Video playback is not supported in this build"))).sendToTarget();
                stop();
                return true;
            case 1:
                this.playWhenReady = msg.arg1 != 0;
                return true;
            case 3:
                // Nothing is loaded, so there is no position to move: the seek is only
                // acknowledged.
                this.session.handler.sendEmptyMessage(MediaSession.EVENT_SEEK_ACK);
                return true;
            case 5:
                stop();
                return true;
            case 6:
                stop();
                this.loadControl.disable();
                synchronized (this) {
                    this.stopped = true;
                    notifyAll();
                }
                return true;
            case 10:
                // No tracks were selected, so there is nothing to select again.
                return true;
            case 11:
                for (RequestCodeTag message : (RequestCodeTag[]) msg.obj) {
                    try {
                        message.request.writeField(message.code, message.tag);
                    } catch (WrappingException e) {
                        this.session.handler.obtainMessage(MediaSession.EVENT_ERROR, e).sendToTarget();
                    }
                }
                synchronized (this) {
                    this.messagesProcessed++;
                    notifyAll();
                }
                return true;
            default:
                return false;
        }
    }

    private void stop() {
        this.mediaSource = null;
        this.loadControl.disable();
        setState(1);
    }

    private void setState(int state) {
        this.session.handler.obtainMessage(MediaSession.EVENT_STATE_CHANGED, state, 0).sendToTarget();
    }
}
