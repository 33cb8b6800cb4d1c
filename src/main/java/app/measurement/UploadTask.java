/*
 * When the delayed poster fires, runTask prepares the BatchConfig, logs the start and then has it
 * upload pending data.
 */
package app.measurement;

public final class UploadTask extends DelayedPoster {

    public final BatchConfig uploader;

    public UploadTask(BatchConfig controller, AnalyticsDependencies dependencies) {
        super(dependencies);
        uploader = controller;
    }

    @Override
    public final void runTask() {
        uploader.prepare();
        uploader.getLogger().warnLogger.log("Starting upload from DelayedRunnable");
        uploader.uploadPending();
    }
}
