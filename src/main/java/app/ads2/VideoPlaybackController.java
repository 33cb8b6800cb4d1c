package app.ads2;

import android.os.RemoteException;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.concurrent.GuardedBy;

import app.ads2.Preconditions;
import androidx.collection.ArrayMap;

public final class VideoPlaybackController extends VideoControllerStub {

    @GuardedBy("lock")
    public MediaContentListenerProxy remoteController;
    public final Object lock;
    public final AdView context;
    public final boolean customControlsAllowed;
    @GuardedBy("lock")
    public boolean customControlsRequested;

    @GuardedBy("lock")
    public VideoCallback playbackListener;
    @GuardedBy("lock")
    public boolean clickToExpandRequested;
    @GuardedBy("lock")
    public boolean muteStarted;
    @GuardedBy("lock")
    public boolean muted;

    @GuardedBy("lock")
    public float aspectRatio;
    @GuardedBy("lock")
    public float volume;
    @GuardedBy("lock")
    public float aspectRatioValue;
    @GuardedBy("lock")
    public int currentTime;

    public final boolean startMuted;

    public VideoPlaybackController(AdView context, float aspectRatio, boolean customControlsAllowed, boolean startMuted) {
        this.lock = new Object();
        this.muted = true;
        this.context = context;
        this.aspectRatio = aspectRatio;
        this.customControlsAllowed = customControlsAllowed;
        this.startMuted = startMuted;
    }

    public final void setVideoLifecycleCallbacks(VideoCallback playbackListener_) {
        synchronized (lock) {
            playbackListener = playbackListener_;
        }
    }

    public final void sendInitialState(ParcelableFlags flags) {
        boolean autoPlay = flags.autoPlay;
        boolean muted = flags.muted;
        boolean looping = flags.looping;
        String autoPlayText;
        String mutedText;
        String loopingText;
        synchronized (lock) {
            this.muteStarted = muted;
            this.customControlsRequested = looping;
            autoPlayText = autoPlay ? "1" : "0";
            mutedText = muted ? "1" : "0";
            loopingText = looping ? "1" : "0";
        }

        ArrayMap<String, String> params = new ArrayMap<String, String>(3);
        params.put("muteStart", autoPlayText);
        params.put("customControlsRequested", mutedText);
        params.put("clickToExpandRequested", loopingText);
        sendEvent("initialState", Collections.unmodifiableMap(params));
    }

    public final void updateState(float volume, float aspectRatio, int currentTime, boolean muted, float aspectRatioValue) {
        boolean stateChanged;
        int previousTime;
        boolean previousMuted;

        synchronized (lock) {
            stateChanged = aspectRatio != this.aspectRatio || aspectRatioValue != this.aspectRatioValue;
            this.aspectRatio = aspectRatio;
            this.volume = volume;
            previousTime = this.currentTime;
            previousMuted = this.muted;
            this.currentTime = currentTime;
            this.muted = muted;
            float previous = this.aspectRatioValue;
            this.aspectRatioValue = aspectRatioValue;

            if (Math.abs(this.aspectRatioValue - previous) > 1.0E-4F) {
                this.context.getView().invalidate();
            }
        }

        if (stateChanged) {
            try {
                MediaContentListenerProxy remoteController = this.remoteController;
                if (remoteController != null) {
                    remoteController.transact(2, remoteController.getInterfaceCode());
                }
            } catch (RemoteException exception) {
                Preconditions.logWarning("#007 Could not call remote method.", exception);
            }
        }

        notifyPlaybackState(previousTime, currentTime, previousMuted, muted);
    }

    public final void sendEvent(String action, Map<String, String> params){
        Map<String, String> mutableParams;

        if (params == null) {
            mutableParams = new HashMap<String, String>();
        } else {
            mutableParams = new HashMap<String, String>(params);
        }

        mutableParams.put("action", action);
        ThreadPools.SERIAL.execute(new EmitEventRunnable(this, mutableParams));
    }

    public final void notifyPlaybackState(int previousState, int currentState, boolean previousMuted, boolean muted) {
        ThreadPools.SERIAL.execute(
                new StateChangeRunnable(this, previousState, currentState, previousMuted, muted));
  }

    public final boolean isMuted() {
        synchronized (lock) {
            return muted;
        }
    }

    public final void setMuted(boolean muted) {
        sendEvent((muted ? "mute" : "unmute"), null);
    }

    public final boolean isCustomControlsEnabled() {
        synchronized (lock) {
            return customControlsAllowed && muteStarted;
        }
    }

    public final boolean isPlaying() {
        boolean customControlsEnabled = isCustomControlsEnabled();

        synchronized (lock) {
            if (!customControlsEnabled && customControlsRequested && startMuted) {
                return true;
            } else {
                return false;
            }
        }
    }

    public final void play() {
        sendEvent("play", null);
    }

    public final void pause() {
        sendEvent("pause", null);
    }

    public final void stop() {
        sendEvent("stop", null);
    }

    public final int getPlaybackState() {
        synchronized (lock) {
            return this.currentTime;
        }
    }

    public final float getDuration() {
        synchronized (lock) {
            return this.volume;
        }
    }

    public final float getVolume() {
        synchronized (lock) {
            return this.aspectRatioValue;
        }
    }

    public final float getCurrentTime() {
        synchronized (lock) {
            return this.aspectRatio;
        }
    }

    public final VideoCallback getVideoLifecycleCallbacks() throws RemoteException {
        synchronized (lock) {
            return this.playbackListener;
        }
    }
}
