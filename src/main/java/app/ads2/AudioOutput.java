/*
 * Streams audio buffers into an Android AudioTrack, first passing PCM through a fixed chain of
 * audio processors. configure sets the format, channel mask and buffer size, and resets the track
 * when any of them change. handleBuffer is then called again and again with the same buffer until
 * it returns true: it creates the track lazily, corrects timestamp jumps and queues speed changes.
 * processBuffers and writeBuffer move bytes through the processors into the track, drainProcessors
 * pushes end of stream through the chain, and reset releases the track on a separate thread and
 * clears the written-frame counters.
 */
package app.ads2;

import android.media.AudioTrack;
import android.os.ConditionVariable;
import android.os.SystemClock;
import android.util.Log;

import app.parse.AppLogs;
import app.ads2.Strings;

import java.lang.reflect.Method;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.LinkedList;

public final class AudioOutput {
    public long submittedEncodedFrames;
    public int sampleRate;
    /**
     * Non-null means handleBuffer returned false and must be called again with this same instance;
     * the checkArgument at its start enforces this.
     */
    public ByteBuffer inputBuffer;
    public int channelConfig;
    public int encoding;
    public int channelCount;
    public int bytesPerFrame;
    /**
     * A buffer the track has taken only part of; writeBuffer accepts only this same instance until
     * all of it is written.
     */
    public ByteBuffer pendingBuffer;
    public boolean hasPendingReset;
    public byte[] scratchBuffer;
    public long lastPlayTimeUs;
    public int scratchOffset;
    public boolean passthrough;
    public boolean hasPending;
    public boolean playing;
    public long startTimeUs;
    public long resetPosition;
    public int frameSize;
    public boolean pendingData;
    public long lastWriteTimeMs;
    public long basePositionUs;
    public int pcmFrameSize;
    public long inputBytes;
    public long submittedFrames;
    public int lastReturnValue;
    public int underrunCount;
    public long bytesWritten;
    public int bufferSize;
    public long lastStallUs;
    public AudioTrack audioTrack;
    public long bufferDurationUs;
    public long pendingDurationUs;
    public long positionOffsetUs;
    public long encodedFramesWritten;
    public PlaybackParameters pendingPlayback;
    public final AudioListener listener;
    /**
     * Starts open. reset closes it while an old track is released, and handleBuffer blocks on it
     * before creating a new track.
     */
    public final ConditionVariable releasingCondition;
    public Method latencyMethod;
    public final AudioPositionTracker positionTracker;
    public final ChannelMappingProcessor channelMapProcessor;
    public final TrimmingProcessor trimmingProcessor;
    public final AudioProcessor[] processors;
    public final long[] playbackPositionsUs;
    public float volume;
    /**
     * 0 until the first buffer sets positionOffsetUs, then 1; 2 marks a detected timestamp jump,
     * which handleBuffer folds into the offset at once.
     */
    public int discontinuityState;
    public int audioSessionId;
    public PlaybackParameters activePlaybackParams;
    /**
     * Index of the processor that drainProcessors is working on, or -1 when no drain is in
     * progress.
     */
    public int processorIndex;
    public AudioProcessor[] activeProcessors;
    public ByteBuffer[] processorOutputs;
    /**
     * Speed changes applied at a buffer boundary, each with the presentation time and written
     * duration at which it took effect.
     */
    public final LinkedList<PositionEntry> playbackQueue;

    /**
     * Looks up getLatency by reflection on API 18 and later, leaving latencyMethod null if it is
     * absent. It chooses the position tracker by API level and fills the three processor slots in
     * order: passthrough, channel mapping, trimming.
     */
    public AudioOutput(AudioProcessor[] audioProcessors, AudioListener audioListener) {
        this.listener = audioListener;
        this.releasingCondition = new ConditionVariable(true);
        if (Util.sdkInt >= 18) {
            try {
                this.latencyMethod = AudioTrack.class.getMethod("getLatency", null);
            } catch (NoSuchMethodException unused) {
            }
        }
        if (Util.sdkInt >= 19) {
            this.positionTracker = new PlaybackParamsSupportApi23();
        } else {
            this.positionTracker = new AudioPositionTracker();
        }
        this.channelMapProcessor = new ChannelMappingProcessor();
        this.trimmingProcessor = new TrimmingProcessor();
        this.processors = new AudioProcessor[3];
        this.processors[0] = new PassthroughProcessor();
        AudioProcessor[] allProcessors = this.processors;
        allProcessors[1] = this.channelMapProcessor;
        System.arraycopy(audioProcessors, 0, allProcessors, 2, 0);
        this.processors[2] = this.trimmingProcessor;
        this.playbackPositionsUs = new long[10];
        this.volume = 1.0f;
        this.discontinuityState = 0;
        this.audioSessionId = 0;
        this.activePlaybackParams = PlaybackParameters.DEFAULT;
        this.processorIndex = -1;
        this.activeProcessors = new AudioProcessor[0];
        this.processorOutputs = new ByteBuffer[0];
        this.playbackQueue = new LinkedList<>();
    }

    /**
     * Rounds down, e.g. 24000 frames at 48000 Hz gives 500000 us. Before configure sets a nonzero
     * sampleRate, the long division throws ArithmeticException.
     */
    public final long framesToDurationUs(long frames) {
        return (frames * 1000000) / ((long) this.sampleRate);
    }

    public final long durationUsToFrames(long durationUs) {
        return (durationUs * ((long) this.sampleRate)) / 1000000;
    }

    /**
     * Configures each processor in order, passing the channel count produced by the previous
     * active one, so the channel mask comes from the chain's output count. The track is torn down
     * and resized only when a processor reported a change, no track exists, or the encoding, rate
     * or mask differ from the last call.
     */
    public final void configure(String mimeType, int channels, int sampleRate, int encoding, int specifiedBufferSize, int[] outputChannels) throws AdException {
        int defaultChannelConfig;
        boolean configured;
        this.pcmFrameSize = Util.pcmFrameSize(encoding, channels);
        this.channelMapProcessor.pendingChannelMap = outputChannels;
        AudioProcessor[] allProcessors = this.processors;
        boolean bufferSizeKnown = false;
        boolean flushProcessors = false;
        for (int i = 0; i < 3; i++) {
            AudioProcessor audioProcessor = allProcessors[i];
            try {
                // A true result from configure means that processor's output changed. The OR keeps
                // the flag true once any processor in the chain has reported a change.
                configured = audioProcessor.configure(sampleRate, channels, encoding) | flushProcessors;
                if (audioProcessor.isActive()) {
                    channels = audioProcessor.getOutputChannelCount();
                    audioProcessor.getOutputEncoding();
                    encoding = 2;
                }
                flushProcessors = configured;
            } catch (AudioSinkException e) {
                throw new AdException(e);
            }
        }
        if (flushProcessors) {
            resetProcessors();
        }
        // Channel counts outside 1 to 8 are rejected with AdException.
        switch (channels) {
            case 1:
                defaultChannelConfig = 4;
                break;
            case 2:
                defaultChannelConfig = 12;
                break;
            case 3:
                defaultChannelConfig = 28;
                break;
            case 4:
                defaultChannelConfig = 204;
                break;
            case 5:
                defaultChannelConfig = 220;
                break;
            case 6:
                defaultChannelConfig = 252;
                break;
            case 7:
                defaultChannelConfig = 1276;
                break;
            case 8:
                defaultChannelConfig = Constants.EIGHT_CHANNEL_CONFIG;
                break;
            default:
                throw new AdException(Strings.concat(38, "Unsupported channel count: ", channels));
        }
        // Channel mask workaround for NVIDIA "foster" devices on API 23 and below.
        int channelConfig = 252;
        // On those devices, 3 and 5 channels keep the preset 252 mask, which the switch gives 6
        // channels. 7 channels get the eight-channel mask.
        if (Util.sdkInt <= 23 && "foster".equals(Util.device) && "NVIDIA".equals(Util.manufacturer)) {
            if (channels != 3 && channels != 5) {
                if (channels == 7) {
                    channelConfig = Constants.EIGHT_CHANNEL_CONFIG;
                } else {
                    channelConfig = defaultChannelConfig;
                }
            }
        } else {
            channelConfig = defaultChannelConfig;
        }
        if (Util.sdkInt <= 25) {
            "fugu".equals(Util.device);
        }
        if (flushProcessors || !isInitialized() || this.encoding != encoding || this.sampleRate != sampleRate || this.channelConfig != channelConfig) {
            // reset releases any existing track, so the new format applies when handleBuffer next
            // creates one.
            reset();
            this.encoding = encoding;
            this.passthrough = false;
            this.sampleRate = sampleRate;
            this.channelConfig = channelConfig;
            this.channelCount = 2;
            this.bytesPerFrame = Util.pcmFrameSize(2, channels);
            // getMinBufferSize returns -2 (AudioTrack.ERROR_BAD_VALUE) for unsupported parameters.
            int minBufferSize = AudioTrack.getMinBufferSize(sampleRate, channelConfig, this.channelCount);
            if (minBufferSize != -2) {
                bufferSizeKnown = true;
            }
            AppLogs.checkState(bufferSizeKnown);
            // Four times the minimum, clamped between 250 ms of frames and the larger of the
            // minimum and 750 ms. Example at 48000 Hz with 4-byte frames and a minimum of 15376:
            // 61504 lies between 48000 and 144000, so it is kept, and bufferDurationUs becomes
            // 15376 frames, about 320333 us.
            int bufferSize = minBufferSize * 4;
            int minSize = ((int) durationUsToFrames(250000)) * this.bytesPerFrame;
            int maxSize = (int) Math.max((long) minBufferSize, durationUsToFrames(750000) * ((long) this.bytesPerFrame));
            if (bufferSize < minSize) {
                bufferSize = minSize;
            } else if (bufferSize > maxSize) {
                bufferSize = maxSize;
            }
            this.bufferSize = bufferSize;
            this.bufferDurationUs = framesToDurationUs(bufferSize / this.bytesPerFrame);
            // No track exists at this point, so the active parameters are set directly instead of
            // being queued.
            applyPlaybackParameters(this.activePlaybackParams);
        }
    }

    /**
     * Flushes every processor. Active ones are kept in chain order, and each one's output buffer
     * is stored so processBuffers starts from it.
     */
    public final void resetProcessors() {
        ArrayList active = new ArrayList<>();
        AudioProcessor[] allProcessors = this.processors;
        for (int i = 0; i < 3; i++) {
            AudioProcessor audioProcessor = allProcessors[i];
            if (audioProcessor.isActive()) {
                active.add(audioProcessor);
            } else {
                audioProcessor.flush();
            }
        }
        int size = active.size();
        this.activeProcessors = (AudioProcessor[]) active.toArray(new AudioProcessor[size]);
        this.processorOutputs = new ByteBuffer[size];
        for (int i = 0; i < size; i++) {
            AudioProcessor audioProcessor = this.activeProcessors[i];
            audioProcessor.flush();
            this.processorOutputs[i] = audioProcessor.getOutput();
        }
    }

    public final boolean isInitialized() {
        return this.audioTrack != null;
    }

    /**
     * If no track exists yet, handleBuffer calls play again just after creating it, and only then
     * is startTimeUs recorded.
     */
    public final void play() {
        this.playing = true;
        if (isInitialized()) {
            this.startTimeUs = System.nanoTime() / 1000;
            this.audioTrack.play();
        }
    }

    /**
     * Returns true once the whole buffer has been accepted. Timestamp and counter work runs only
     * while inputBuffer is null, so retries with the same buffer do not count it twice.
     */
    public final boolean handleBuffer(ByteBuffer buffer, long presentationTimeUs) throws InitializationException, WriteException {
        ByteBuffer currentInput = this.inputBuffer;
        AppLogs.checkArgument(currentInput == null || buffer == currentInput);
        if (!isInitialized()) {
            this.releasingCondition.block();
            int sessionId = this.audioSessionId;
            if (sessionId == 0) {
                // Stream type 3 and mode 1 are AudioManager.STREAM_MUSIC and
                // AudioTrack.MODE_STREAM.
                this.audioTrack = new AudioTrack(3, this.sampleRate, this.channelConfig, this.channelCount, this.bufferSize, 1);
            } else {
                this.audioTrack = new AudioTrack(3, this.sampleRate, this.channelConfig, this.channelCount, this.bufferSize, 1, sessionId);
            }
            int state = this.audioTrack.getState();
            // 1 is AudioTrack.STATE_INITIALIZED. Any other state releases the track, clears the
            // field so isInitialized stays false, and throws.
            if (state == 1) {
                int newSessionId = this.audioTrack.getAudioSessionId();
                if (this.audioSessionId != newSessionId) {
                    this.audioSessionId = newSessionId;
                    // A changed session id is reported asynchronously on the renderer's event
                    // handler.
                    AudioEventDispatcher eventDispatcher = this.listener.renderer.eventDispatcher;
                    eventDispatcher.handler.post(new AudioSessionIdTask(eventDispatcher));
                }
                this.positionTracker.setAudioTrack(this.audioTrack, shouldUseWriteTimestamp());
                applyVolume();
                this.pendingData = false;
                if (this.playing) {
                    play();
                }
            } else {
                try {
                    this.audioTrack.release();
                } catch (Exception unused) {
                } finally {
                    this.audioTrack = null;
                }
                throw new InitializationException(state, this.sampleRate, this.channelConfig, this.bufferSize);
            }
        }
        if (shouldUseWriteTimestamp()) {
            // In write-timestamp mode, a paused track (play state 2), or a stopped one whose
            // position has already moved, gets no data; false makes the caller retry.
            if (this.audioTrack.getPlayState() == 2) {
                this.pendingData = false;
                return false;
            } else if (this.audioTrack.getPlayState() == 1 && this.positionTracker.getCurrentPosition() != 0) {
                return false;
            }
        }
        // An underrun is reported when data was pending on the previous call but every written
        // frame has now been played while the track is not stopped.
        boolean hadPendingData = this.pendingData;
        this.pendingData = hasPendingData();
        if (hadPendingData && !this.pendingData && this.audioTrack.getPlayState() != 1) {
            SystemClock.elapsedRealtime();
            AudioListener audioListener = this.listener;
            Constants.usToMs(this.bufferDurationUs);
            AudioEventDispatcher eventDispatcher = audioListener.renderer.eventDispatcher;
            eventDispatcher.handler.post(new UnderrunTask(eventDispatcher));
        }
        if (this.inputBuffer == null) {
            if (!buffer.hasRemaining()) {
                return true;
            }
            // Samples per frame for the passthrough encodings (DTS, AC-3, E-AC-3).
            if (this.passthrough && this.frameSize == 0) {
                int outputEncoding = this.channelCount;
                int defaultBlocks = 6;
                int samplesPerFrame;
                if (outputEncoding != 7 && outputEncoding != 8) {
                    if (outputEncoding == 5) {
                        samplesPerFrame = 1536;
                    } else {
                        if (outputEncoding != 6) {
                            throw new IllegalStateException(Strings.concat(38, "Unexpected audio encoding: ", outputEncoding));
                        }
                        samplesPerFrame = ((buffer.get(buffer.position() + 4) & 0xc0) >> 6 != 3
                                ? AudioConstants.PROFILE_IDS[(buffer.get(buffer.position() + 4) & 0x30) >> 4] : defaultBlocks) * 256;
                    }
                } else {
                    int position = buffer.position();
                    int highBits = (buffer.get(position + 4) & 1) << 6;
                    samplesPerFrame = (((buffer.get(position + 5) & 0xfc) >> 2 | highBits) + 1) * 32;
                }
                this.frameSize = samplesPerFrame;
            }
            // A queued speed change waits until the processors are fully drained at this buffer
            // boundary. It is then recorded with this buffer's timestamp and the duration written
            // so far, and the chain is rebuilt.
            if (this.pendingPlayback != null) {
                if (!drainProcessors()) {
                    return false;
                }
                this.playbackQueue.add(new PositionEntry(this.pendingPlayback, Math.max(0, presentationTimeUs), framesToDurationUs(getWrittenFrames())));
                this.pendingPlayback = null;
                resetProcessors();
            }
            if (this.discontinuityState == 0) {
                this.positionOffsetUs = Math.max(0, presentationTimeUs);
                this.discontinuityState = 1;
            } else {
                // Expected time is the first timestamp plus the duration of everything accepted so
                // far. Example at 48000 Hz with 4-byte frames: offset 0 and 192000 input bytes
                // give 1000000 us. A buffer stamped 1300000 is off by more than 200000, so the
                // offset moves to 300000 and the renderer is allowed a position jump.
                long expectedTimeUs = this.positionOffsetUs + framesToDurationUs(this.passthrough ? this.submittedEncodedFrames : this.inputBytes / ((long) this.pcmFrameSize));
                if (this.discontinuityState == 1 && Math.abs(expectedTimeUs - presentationTimeUs) > 200000) {
                    Log.e("AudioTrack", new StringBuilder(80).append("Discontinuity detected [expected ").append(expectedTimeUs).append(", got ").append(presentationTimeUs).append("]").toString());
                    this.discontinuityState = 2;
                }
                if (this.discontinuityState == 2) {
                    this.positionOffsetUs += presentationTimeUs - expectedTimeUs;
                    this.discontinuityState = 1;
                    this.listener.renderer.allowPositionDiscontinuity = true;
                }
            }
            if (this.passthrough) {
                this.submittedEncodedFrames += (long) this.frameSize;
            } else {
                this.inputBytes += (long) buffer.remaining();
            }
            this.inputBuffer = buffer;
        }
        if (this.passthrough) {
            writeBuffer(this.inputBuffer, presentationTimeUs);
        } else {
            processBuffers(presentationTimeUs);
        }
        if (!this.inputBuffer.hasRemaining()) {
            this.inputBuffer = null;
            return true;
        }
        return false;
    }

    /**
     * Pushes data as far down the active chain as it will go. Index count is the track; lower
     * indices are processors fed by the previous output, or by inputBuffer at index 0. Output
     * moves the walk downstream and a fully consumed input moves it back upstream. It returns when
     * a stage leaves input unconsumed and ends when the index drops below zero.
     */
    public final void processBuffers(long presentationTimeUs) throws WriteException {
        int count = this.activeProcessors.length;
        int index = count;
        while (index >= 0) {
            ByteBuffer input = index > 0 ? this.processorOutputs[index - 1] : this.inputBuffer != null ? this.inputBuffer : AudioProcessor.EMPTY_BUFFER;
            if (index == count) {
                writeBuffer(input, presentationTimeUs);
            } else {
                AudioProcessor audioProcessor = this.activeProcessors[index];
                audioProcessor.queueInput(input);
                ByteBuffer output = audioProcessor.getOutput();
                this.processorOutputs[index] = output;
                if (output.hasRemaining()) {
                    index++;
                    continue;
                }
            }
            if (input.hasRemaining()) {
                return;
            }
            index--;
        }
    }

    /**
     * Pushes end of stream through each active processor in turn, then writes any pendingBuffer.
     * It returns false while a processor has not ended or the track took only part of the data,
     * and processorIndex keeps its place for the next call. In passthrough mode the start index is
     * already past the end, so only pendingBuffer is flushed.
     */
    public final boolean drainProcessors() throws WriteException {
        int queueEnd;
        int index;
        if (this.processorIndex == -1) {
            this.processorIndex = this.passthrough ? this.activeProcessors.length : 0;
            // The flag makes each processor get queueEndOfStream once: on the call that first
            // reaches it, not on resumed calls.
            queueEnd = 1;
        } else {
            queueEnd = 0;
        }
        while (true) {
            index = this.processorIndex;
            AudioProcessor[] active = this.activeProcessors;
            if (index >= active.length) {
                break;
            }
            AudioProcessor audioProcessor = active[index];
            if (queueEnd != 0) {
                audioProcessor.queueEndOfStream();
            }
            processBuffers(-9223372036854775807L);
            if (!audioProcessor.isEnded()) {
                return false;
            }
            this.processorIndex++;
            queueEnd = 1;
        }
        ByteBuffer byteBuffer = this.pendingBuffer;
        if (byteBuffer != null) {
            writeBuffer(byteBuffer, -9223372036854775807L);
            if (this.pendingBuffer != null) {
                return false;
            }
        }
        this.processorIndex = -1;
        return true;
    }

    /**
     * Returns true only when the whole buffer went through; an empty buffer returns true without
     * touching the track. After a partial write, the same buffer must be passed again.
     */
    public final boolean writeBuffer(ByteBuffer buffer, long presentationTimeUs) throws WriteException {
        if (!buffer.hasRemaining()) {
            return true;
        }
        ByteBuffer pending = this.pendingBuffer;
        if (pending != null) {
            AppLogs.checkArgument(pending == buffer);
        } else {
            this.pendingBuffer = buffer;
            // Before API 21 the data is copied into a byte array for AudioTrack.write.
            if (Util.sdkInt < 21) {
                // The copy is taken once per new buffer and the position is restored, so the
                // buffer's position still marks how much has been written.
                int remaining = buffer.remaining();
                byte[] scratch = this.scratchBuffer;
                if (scratch == null || scratch.length < remaining) {
                    this.scratchBuffer = new byte[remaining];
                }
                int position = buffer.position();
                buffer.get(this.scratchBuffer, 0, remaining);
                ((Buffer) buffer).position(position);
                this.scratchOffset = 0;
            }
        }
        int remaining = buffer.remaining();
        int written;
        if (Util.sdkInt < 21) {
            long totalBytesWritten = this.bytesWritten;
            long playedFrames = this.positionTracker.getCurrentPosition();
            int frameBytes = this.bytesPerFrame;
            // Free space is the buffer size minus bytes written but not yet played. Example:
            // bufferSize 61504, 100000 bytes written and 10000 four-byte frames played leave 60000
            // in flight, so at most 1504 bytes go now.
            int freeBytes = this.bufferSize - (int) (totalBytesWritten - playedFrames * frameBytes);
            if (freeBytes > 0) {
                int length = Math.min(remaining, freeBytes);
                written = this.audioTrack.write(this.scratchBuffer, this.scratchOffset, length);
                if (written > 0) {
                    this.scratchOffset += written;
                    ((Buffer) buffer).position(buffer.position() + written);
                }
            } else {
                written = 0;
            }
        } else {
            // Mode 1 is AudioTrack.WRITE_NON_BLOCKING, so this returns the bytes taken without
            // waiting.
            written = this.audioTrack.write(buffer, remaining, 1);
        }
        this.lastWriteTimeMs = SystemClock.elapsedRealtime();
        if (written < 0) {
            throw new WriteException(written);
        }
        boolean passthrough = this.passthrough;
        // PCM counts bytes as they are written. Passthrough counts a whole encoded frame only once
        // the full buffer is written.
        if (!passthrough) {
            this.bytesWritten += (long) written;
        }
        if (written != remaining) {
            return false;
        }
        if (passthrough) {
            this.encodedFramesWritten += (long) this.frameSize;
        }
        this.pendingBuffer = null;
        return true;
    }

    public final long getWrittenFrames() {
        return this.passthrough ? this.encodedFramesWritten : this.bytesWritten / ((long) this.bytesPerFrame);
    }

    /**
     * Passthrough always keeps the default speed. Otherwise the clamped speed is compared with the
     * newest request (pending, then last queued, then active), so a repeat adds nothing. With a
     * track present, the change is deferred to handleBuffer's next buffer. The return value is the
     * parameters in use now.
     */
    public final PlaybackParameters applyPlaybackParameters(PlaybackParameters playbackParameters) {
        if (this.passthrough) {
            this.activePlaybackParams = PlaybackParameters.DEFAULT;
        } else {
            PlaybackParameters defaultParameters = PlaybackParameters.DEFAULT;
            float speed = this.trimmingProcessor.speed = Util.clampSpeed(playbackParameters.speed);
            // Pitch always stays at 1.0.
            this.trimmingProcessor.pitch = Math.max(0.1f, Math.min(1.0f, 8.0f));
            PlaybackParameters newParameters = new PlaybackParameters(speed);
            PlaybackParameters lastParameters = this.pendingPlayback != null ? this.pendingPlayback : !this.playbackQueue.isEmpty() ? this.playbackQueue.getLast().playbackParameters : this.activePlaybackParams;
            if (!newParameters.equals(lastParameters)) {
                if (isInitialized()) {
                    this.pendingPlayback = newParameters;
                } else {
                    this.activePlaybackParams = newParameters;
                }
            }
        }
        return this.activePlaybackParams;
    }

    /**
     * The newest requested parameters become active so they survive the rebuild. Counters, buffers
     * and drain state are cleared and processors flushed. The track is paused if it is playing
     * (state 3), detached from the tracker and handed to AudioReleaseThread.
     */
    public final void reset() {
        if (isInitialized()) {
            this.inputBytes = 0;
            this.submittedEncodedFrames = 0;
            this.bytesWritten = 0;
            this.encodedFramesWritten = 0;
            this.frameSize = 0;
            if (this.pendingPlayback != null) {
                this.activePlaybackParams = this.pendingPlayback;
                this.pendingPlayback = null;
            } else if (!this.playbackQueue.isEmpty()) {
                this.activePlaybackParams = this.playbackQueue.getLast().playbackParameters;
            }
            this.playbackQueue.clear();
            this.basePositionUs = 0;
            this.submittedFrames = 0;
            this.inputBuffer = null;
            this.pendingBuffer = null;
            for (int i = 0; i < this.activeProcessors.length; i++) {
                AudioProcessor audioProcessor = this.activeProcessors[i];
                audioProcessor.flush();
                this.processorOutputs[i] = audioProcessor.getOutput();
            }
            this.hasPending = false;
            this.processorIndex = -1;
            this.discontinuityState = 0;
            this.resetPosition = 0;
            this.lastStallUs = 0;
            this.underrunCount = 0;
            this.lastReturnValue = 0;
            this.pendingDurationUs = 0;
            this.hasPendingReset = false;
            this.lastPlayTimeUs = 0;
            if (this.audioTrack.getPlayState() == 3) {
                this.audioTrack.pause();
            }
            AudioTrack oldTrack = this.audioTrack;
            this.audioTrack = null;
            this.positionTracker.setAudioTrack(null, false);
            // Closed before the release thread starts, so handleBuffer's block waits until the
            // condition is opened again.
            this.releasingCondition.close();
            // The old track is released on a separate thread.
            new AudioReleaseThread(this, oldTrack).start();
        }
    }

    /**
     * True only below API 23 when channelCount holds 5 or 6.
     */
    public final boolean shouldUseWriteTimestamp() {
        int outputEncoding;
        return Util.sdkInt < 23 && ((outputEncoding = this.channelCount) == 5 || outputEncoding == 6);
    }

    /**
     * Data is pending while fewer frames have been played than written. In write-timestamp mode, a
     * paused track whose head is still at 0 also counts as pending.
     */
    public final boolean hasPendingData() {
        if (isInitialized()) {
            if (getWrittenFrames() > this.positionTracker.getCurrentPosition()) {
                return true;
            }
            if (shouldUseWriteTimestamp() && this.audioTrack.getPlayState() == 2 && this.audioTrack.getPlaybackHeadPosition() == 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Without a track the volume is only stored; handleBuffer calls this again after creating one.
     * Below API 21 the same gain goes to both stereo channels.
     */
    public final void applyVolume() {
        if (isInitialized()) {
            if (Util.sdkInt >= 21) {
                this.audioTrack.setVolume(this.volume);
                return;
            }
            AudioTrack track = this.audioTrack;
            float volume = this.volume;
            track.setStereoVolume(volume, volume);
        }
    }
}
