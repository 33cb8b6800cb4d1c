package app.ads2;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.common.Preconditions;

/**
 * Runs one MediaLoadable at a time on the loader's own thread and reports its end to the period on
 * the thread that started it: finished, cancelled, or failed (retried with a growing delay).
 */
public final class PeriodLoader {
    public final ExecutorService executor =
            Executors.newSingleThreadExecutor(runnable -> new Thread(runnable, "Loader:AdaptiveMediaPeriod"));
    /** The load in progress, null when none runs. */
    public LoadTask<? extends MediaLoadable> pendingLoad;
    /** An error that is not retried; thrown from every later maybeThrowError. */
    public IOException fatalError;

    public final boolean isLoading() {
        return this.pendingLoad != null;
    }

    /**
     * Throws the fatal error, or the current load's error once it failed more than minRetryCount
     * times in a row (Integer.MIN_VALUE: the count the load was started with).
     */
    public final void maybeThrowError(int minRetryCount) throws IOException {
        if (this.fatalError != null) {
            throw this.fatalError;
        }
        LoadTask<? extends MediaLoadable> task = this.pendingLoad;
        if (task != null) {
            task.maybeThrowError(minRetryCount == Integer.MIN_VALUE ? task.minRetryCount : minRetryCount);
        }
    }

    /** One load of a loadable: run on the executor, its outcome handled on the starting looper. */
    public static final class LoadTask<T extends MediaLoadable> extends Handler implements Runnable, CancelSignal {
        private static final int MSG_START = 0;
        private static final int MSG_CANCEL = 1;
        private static final int MSG_END_OF_SOURCE = 2;
        private static final int MSG_IO_EXCEPTION = 3;
        private static final int MSG_FATAL_ERROR = 4;

        public final PeriodLoader loader;
        public final T loadable;
        public final AdaptiveMediaPeriod callback;
        public final int minRetryCount;
        public final long startTimeMs;
        public IOException currentError;
        public int errorCount;
        public volatile Thread executorThread;
        public volatile boolean released;

        public LoadTask(PeriodLoader loader, Looper looper, T loadable, AdaptiveMediaPeriod callback, int minRetryCount, long startTimeMs) {
            super(looper);
            this.loader = loader;
            this.loadable = loadable;
            this.callback = callback;
            this.minRetryCount = minRetryCount;
            this.startTimeMs = startTimeMs;
        }

        public final void maybeThrowError(int minRetryCount) throws IOException {
            if (this.currentError != null && this.errorCount > minRetryCount) {
                throw this.currentError;
            }
        }

        public final void start(long delayMillis) {
            Preconditions.checkState(this.loader.pendingLoad == null);
            this.loader.pendingLoad = this;
            if (delayMillis > 0) {
                sendEmptyMessageDelayed(MSG_START, delayMillis);
            } else {
                execute();
            }
        }

        /**
         * Stops the load. released: the period goes away, so it is told at once and nothing more is
         * reported; otherwise the cancel is reported from the looper once the load has stopped.
         */
        public final void cancel(boolean released) {
            this.released = released;
            this.currentError = null;
            if (hasMessages(MSG_START)) {
                removeMessages(MSG_START);
                if (!released) {
                    sendEmptyMessage(MSG_CANCEL);
                }
            } else {
                this.loadable.cancelLoad();
                if (this.executorThread != null) {
                    this.executorThread.interrupt();
                }
            }
            if (released) {
                this.loader.pendingLoad = null;
                this.callback.onChunkLoadCompleted(this.loadable, true);
            }
        }

        @Override
        public final void run() {
            try {
                this.executorThread = Thread.currentThread();
                if (!this.loadable.loadCanceled) {
                    this.loadable.load();
                }
                if (!this.released) {
                    sendEmptyMessage(MSG_END_OF_SOURCE);
                }
            } catch (IOException e) {
                if (!this.released) {
                    obtainMessage(MSG_IO_EXCEPTION, e).sendToTarget();
                }
            } catch (InterruptedException e) {
                // Only a cancel interrupts the load thread.
                Preconditions.checkState(this.loadable.loadCanceled);
                if (!this.released) {
                    sendEmptyMessage(MSG_END_OF_SOURCE);
                }
            } catch (Exception e) {
                if (!this.released) {
                    obtainMessage(MSG_IO_EXCEPTION, new IOException("Unexpected " + e.getClass().getSimpleName() + ": " + e.getMessage(), e)).sendToTarget();
                }
            } catch (Error e) {
                if (!this.released) {
                    obtainMessage(MSG_FATAL_ERROR, e).sendToTarget();
                }
                throw e;
            }
        }

        @Override
        public final void handleMessage(Message msg) {
            if (this.released) {
                return;
            }
            if (msg.what == MSG_START) {
                execute();
                return;
            }
            if (msg.what == MSG_FATAL_ERROR) {
                throw (Error) msg.obj;
            }
            this.loader.pendingLoad = null;
            AdaptiveMediaPeriod period = this.callback;
            if (this.loadable.loadCanceled || msg.what == MSG_CANCEL) {
                period.onChunkLoadCompleted(this.loadable, false);
                return;
            }
            period.updateFirstLoadStart(this.loadable);
            if (msg.what == MSG_END_OF_SOURCE) {
                // The whole stream is read: the period's loading is finished (its released flag).
                period.released = true;
                period.callback.onFailure(period);
                return;
            }
            this.currentError = (IOException) msg.obj;
            if (this.currentError instanceof UriCompatException) {
                // No extractor can read the stream: retrying cannot help.
                this.loader.fatalError = this.currentError;
                return;
            }
            // A load that queued samples since it started has its error count reset.
            this.errorCount = period.countQueuedChunks() > period.bufferedChunks ? 1 : this.errorCount + 1;
            start(Math.min((this.errorCount - 1) * 1000, 5000));
        }

        private void execute() {
            this.currentError = null;
            this.loader.executor.execute(this.loader.pendingLoad);
        }
    }
}
