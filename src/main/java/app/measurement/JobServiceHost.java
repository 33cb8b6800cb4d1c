/*
 * Callbacks a job-running service exposes for handling intents and finishing or stopping jobs.
 */
package app.measurement;

import android.app.job.JobParameters;
import android.content.Intent;

public interface JobServiceHost {
    void handleIntent(Intent intent);

    void jobFinished(JobParameters jobParameters, boolean wantsReschedule);

    boolean onStopJob(int jobId);
}
