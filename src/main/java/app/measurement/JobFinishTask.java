/*
 * Runs once an upload request has been handled: it logs a verbose note and reports the job as
 * finished to the job service's host.
 */
package app.measurement;

import android.app.job.JobParameters;

public final class JobFinishTask implements Runnable {
    public final AnalyticsLogger logger;
    public final JobService jobService;
    public final JobParameters jobParameters;

    public JobFinishTask(JobService jobService, AnalyticsLogger logger, JobParameters jobParameters) {
        this.jobService = jobService;
        this.logger = logger;
        this.jobParameters = jobParameters;
    }

    /**
     * The job service's host has to be a JobServiceHost, or the cast throws ClassCastException.
     */
    @Override // java.lang.Runnable
    public final void run() {
        JobService jobService = this.jobService;
        AnalyticsLogger logger = this.logger;
        JobParameters jobParameters = this.jobParameters;
        logger.verboseLogger.log("AppMeasurementJobService processed last upload request.");
        ((JobServiceHost) jobService.host).jobFinished(jobParameters, false);
    }
}
