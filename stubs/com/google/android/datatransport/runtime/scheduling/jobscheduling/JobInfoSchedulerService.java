package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import android.app.job.JobParameters;
import android.app.job.JobService;

/**
 * Stand-in for the transport runtime's job service (the library is not served here): it has no
 * uploads to run, so every job it is given ends at once.
 */
public class JobInfoSchedulerService extends JobService {
    /** The static the shrunk code reads to have the class initialized (its value is not used). */
    public static int h;

    @Override
    public boolean onStartJob(JobParameters params) {
        // Returning false ends the job at once, whereas the runtime's own service returns true.
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }
}
