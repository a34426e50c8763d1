/*
 * Job service that recomputes the nearest geofences through the A4S context's geofence manager.
 * All work runs synchronously inside onStartJob, which then finishes the job itself; when the
 * context is missing, the job is finished without doing anything.
 */
package com.ad4screen.sdk.jobs;

import android.annotation.TargetApi;
import android.app.job.JobParameters;
import android.app.job.JobService;

import com.ad4screen.sdk.A4SService;
import com.ad4screen.sdk.Log;

@TargetApi(26)
public class GeofenceSetNearestJobService extends JobService
{
    private static final String TAG = GeofenceSetNearestJobService.class.getSimpleName();
    private A4SService.A4SContext a4sContext;

    private void setNearestGeofences()
    {
        // Any exception is caught and only its message is logged, so the job still finishes
        // normally.
        try
        {
            a4sContext.getGeofenceManager().updateNearestGeofences(true, false);
        }
        catch (Exception e)
        {
            Log.error(TAG + "|" + e.getMessage());
        }
    }

    @Override
    public boolean onStartJob(JobParameters jobParameters)
    {
        Log.debug(TAG + "|started");
        a4sContext = A4SService.getA4SContext();
        if (a4sContext != null)
        {
            setNearestGeofences();

            Log.debug(TAG + "|finishing");
            jobFinished(jobParameters, false);
            return true;
        }
        else
        {
            Log.warn(TAG + "|A4SContext is null. Cancelling job");

            jobFinished(jobParameters, false);
            return false;
        }
    }

    @Override
    public boolean onStopJob(JobParameters jobParameters)
    {
        Log.debug(TAG + "|stopped");
        // True requests rescheduling if the system stops the job early.
        return true;
    }

}
