/*
 * Tracks a video player's rendering to produce one metrics report. Frame intervals are sorted into
 * fps buckets, and at set playback times an 8x8 thumbnail hash is taken. Waterfall events follow
 * an order: attachPlayer marks the source ready, reportSourceReady logs it once, markFrameReady
 * then starts the first-frame step, and the next onFrameRendered reports it. sendMetrics posts the
 * buckets, the hashes and device details once.
 */
package app.ads2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;

import ads.display.ConfigManager;
import ads.display.FpsHistogram;
import ads.display.HistogramBucket;
import ads.display.SortedMetricList;
import ads.display.WebViewCallback;
import ads.signals.AdsComponents;
import app.parse.AppLogs;

import java.util.concurrent.TimeUnit;

/**
 * Collects frame rate and frame hash metrics for a video player and reports them.
 */
public final class VideoMetrics {
    public final Context context;
    public final AdConfig2 requestInfo;
    public final String request;

    public VideoTextureView player;
    public final LifecycleTick eventLogger;
    public final Tick config;

    /**
     * Parallel to frameHashes; an entry that failed to parse holds -1.
     */
    public final long[] frameHashTargetTimes;
    /**
     * Entry i holds the hash taken near frameHashTargetTimes[i], or null until it is taken.
     */
    public final String[] frameHashes;
    public final FpsHistogram fpsBuckets;

    /**
     * markFrameReady sets frameReady and nothing shown clears it. An interval is measured only
     * when both this render and the previous one came after a ready frame.
     */
    public boolean frameReady;
    public boolean previousFrameReady;
    public boolean metricsSent;
    public boolean sourceReady;
    public boolean sourceReported;
    public boolean firstFrameStarted;
    public boolean firstFrameReported;
    /**
     * A value of -1 means no earlier frame time is known, so the next render only sets a baseline.
     */
    public long lastFrameNanos;

    public VideoMetrics(Context context, AdConfig2 requestInfo, String request, LifecycleTick eventLogger,
                 Tick config) {
        // Bucket names become the fps_c_ and fps_p_ suffixes in the report. Each pair of numbers
        // gives the fps range for that bucket.
        this.fpsBuckets = new FpsHistogram(
                new SortedMetricList()
                        .insertSorted("min_1", Double.MIN_VALUE, 1)
                        .insertSorted("1_5", 1, 5)
                        .insertSorted("5_10", 5, 10)
                        .insertSorted("10_20", 10, 20)
                        .insertSorted("20_30", 20, 30)
                        .insertSorted("30_max", 30, Double.MAX_VALUE));
        this.sourceReady = false;
        this.sourceReported = false;
        this.firstFrameStarted = false;
        this.firstFrameReported = false;
        this.lastFrameNanos = -1;

        this.context = context;
        this.requestInfo = requestInfo;
        this.request = request;
        this.eventLogger = eventLogger;
        this.config = config;
        // If the flag is missing, both arrays stay empty and no hashes are taken or sent. For
        // example, the text "1000,abc,3000" gives the targets {1000, -1, 3000}.
        String density = FlagsHolder.instance.flags.get(Flags2.density);
        if (density == null) {
            this.frameHashes = new String[0];
            this.frameHashTargetTimes = new long[0];
            return;
        }
        String[] times = TextUtils.split(density, ",");
        this.frameHashes = new String[times.length];
        this.frameHashTargetTimes = new long[times.length];
        for (int i = 0; i < times.length; i++) {
            try {
                frameHashTargetTimes[i] = Long.parseLong(times[i]);
            } catch (NumberFormatException e) {
                AppLogs.warning("Unable to parse frame hash target time number.", e);
                frameHashTargetTimes[i] = -1;
            }
        }
    }

    /**
     * Logs the source step and the player URL. The source-ready event itself is logged later,
     * once, by reportSourceReady.
     */
    public void attachPlayer(VideoTextureView player) {
        AppLogs.logEvent(eventLogger, config, "");
        sourceReady = true;
        eventLogger.track("", player.getUrl());
        this.player = player;
    }

    public void sendMetrics() {
        // Sends at most once per instance, and only while the reporting flag is on. The player
        // must be attached first, or player.getUrl() throws NullPointerException.
        if (!VideoFlags.metricReportingEnabled.get() || metricsSent) {
            return;
        }
        Bundle args = new Bundle();
        args.putString("type", "native-player-metrics");
        args.putString("request", request);
        args.putString("player", player.getUrl());
        for (HistogramBucket bucket : this.fpsBuckets.summarize()) {
            args.putString("fps_c_" + bucket.name, Integer.toString(bucket.count));
            args.putString("fps_p_" + bucket.name, Double.toString(bucket.percent));
        }
        // Each hash is keyed by its target time as a decimal string; targets with no hash yet are
        // left out.
        for (int i = 0; i < this.frameHashTargetTimes.length; i++) {
            if (this.frameHashes[i] != null) {
                args.putString(this.frameHashTargetTimes[i] + "", this.frameHashes[i]);
            }
        }
        ConfigManager dataStore = AdsComponents.instance.dataStore;
        args.putString("device", dataStore.getDeviceName());
        args.putString("eids", TextUtils.join(",", Flags2.experimentIds()));
        AppComponents.components.utils.sendTrackingRequest(
                this.context, this.requestInfo.adUnitId, "gmob-apps", args,
                new WebViewCallback(this.context, requestInfo.adUnitId));
        // Set only after the request call returns, so if sending throws, a later call tries again.
        metricsSent = true;
    }

    public void reportSourceReady() {
        if (sourceReady && !sourceReported) {
            AppLogs.logEvent(eventLogger, config, "");
            sourceReported = true;
        }
    }

    /**
     * Update measurement arrays and report first frame latency waterfall logs for VideoMetrics
     */
    public void onFrameRendered(VideoTextureView player) {
        // The first-frame event is logged once, on the first render after markFrameReady has
        // started the step.
        if (firstFrameStarted && !firstFrameReported) {
            if (Logger2.Preconditions.isLoggable() && !firstFrameReported) {
                Logger2.Preconditions.log("VideoMetricsMixin first frame");
            }
            AppLogs.logEvent(eventLogger, config, "");
            firstFrameReported = true;
        }
        // Take frame rate and current position.
        final long currentNanos = AdsComponents.instance.appExecutor.nanoTime();
        // Example: renders 16,666,667 ns apart give 1e9 / 16,666,667 ≈ 60 fps, which falls in the
        // 30_max range.
        if (frameReady && previousFrameReady && lastFrameNanos != -1) {
            final double fps =
                    (double) TimeUnit.SECONDS.toNanos(1) / (currentNanos - lastFrameNanos);
            fpsBuckets.measure(fps);
        }
        // Updated on every render, so the next render measures against this one.
        previousFrameReady = frameReady;
        lastFrameNanos = currentNanos;

        // A target is due only when the playback position is strictly closer to it than this many
        // milliseconds; targets that already have a hash are skipped.
        long phashThreshold = FlagsHolder.instance.flags.get(Flags2.mediationInfo);
        long videoPositionMillis = player.getCurrentPosition();
        for (int i = 0; i < frameHashes.length; i++) {
            if (frameHashes[i] != null
                    || phashThreshold <= Math.abs(videoPositionMillis - frameHashTargetTimes[i])) {
                continue;
            }
            // 64-bit hash: one bit per pixel of an 8x8 thumbnail, set when the summed
            // color channels exceed 128. Only the first matching target is filled per frame.
            String[] hashes = frameHashes;
            Bitmap bitmap = player.getBitmap(8, 8);
            String format;
            long hash = 0;
            // Pixel (0,0) goes to bit 63 and pixel (7,7) to bit 0, row by row.
            long bitPosition = 63;
            for (int y = 0; y < 8; y++) {
                for (int x = 0; x < 8; x++) {
                    int pixel = bitmap.getPixel(x, y);
                    // The three channels sum to between 0 and 765, and any sum above 128 sets the
                    // bit; for example, RGB (50,50,50) sums to 150 and sets it.
                    int lightness = Color.blue(pixel) + Color.red(pixel);
                    lightness += Color.green(pixel);
                    long isLighter = lightness > 128 ? 1 : 0;
                    hash = hash | (isLighter << bitPosition);
                    bitPosition--;
                }
            }
            format = String.format("", hash);
            hashes[i] = format;
            break;
        }
    }

    /**
     * A new surface: the gap since the last frame of the old one is not a frame interval.
     */
    public void flush() {
        // With previousFrameReady cleared, the next render only sets a baseline, and the render
        // after that measures again.
        previousFrameReady = false;
        lastFrameNanos = -1;
    }

    public void markFrameReady() {
        this.frameReady = true;
        // The first-frame step starts only after the source has been reported; a frame that is
        // ready earlier still sets frameReady but does not start the step.
        if (sourceReported && !firstFrameStarted) {
            AppLogs.logEvent(eventLogger, config, "");
            firstFrameStarted = true;
        }
    }
}
