/*
 * Records renderer timing while the rendererTimingEnabled flag is on: a warning for the RENDERER
 * event stores the current time as the start, and a later error or debug event for it sets the
 * time elapsed since then as pending. Info events are ignored; the other three methods return
 * early on any other event or a disabled flag.
 */
package app.ads2;

import ads.signals.AdsComponents;

public final class RendererTimingListener implements EventLogger {
    private final TimestampTracker frameTimer;

    public RendererTimingListener(TimestampTracker frameTimer) {
        this.frameTimer = frameTimer;
    }

    @Override
    public void logInfo(RenderEvent event, String name) {
    }

    @Override
    public void logWarning(RenderEvent event, String name) {
        Flag<Boolean> p1RendererTime = Flags2.rendererTimingEnabled;
        if (!FlagsHolder.instance.flags.get(p1RendererTime).booleanValue() || RenderEvent.RENDERER != event) {
            return;
        }

        long now = AdsComponents.instance.appExecutor.now();
        synchronized (frameTimer) {
            // Both locks are held so the write is ordered against code synchronizing on the
            // tracker or on its value lock.
            synchronized (frameTimer.valueLock) {
                frameTimer.lastValue = now;
            }
        }
    }

    @Override
    public void logError(RenderEvent event, String name, Throwable error) {
        Flag<Boolean> p1RendererTime = Flags2.rendererTimingEnabled;
        if (!FlagsHolder.instance.flags.get(p1RendererTime).booleanValue() || RenderEvent.RENDERER != event) {
            return;
        }

        // Zero means no start was stored, so nothing is set; a start of 1000 with now at 1250 sets
        // 250.
        if (frameTimer.getLastValue() != 0) {
            frameTimer.setPending(AdsComponents.instance.appExecutor.now() - frameTimer.getLastValue());
        }
    }

    @Override
    public void logDebug(RenderEvent event, String name) {
        Flag<Boolean> p1RendererTime = Flags2.rendererTimingEnabled;
        if (!FlagsHolder.instance.flags.get(p1RendererTime).booleanValue() || RenderEvent.RENDERER != event) {
            return;
        }

        if (frameTimer.getLastValue() != 0) {
            frameTimer.setPending(AdsComponents.instance.appExecutor.now() - frameTimer.getLastValue());
        }
    }
}
