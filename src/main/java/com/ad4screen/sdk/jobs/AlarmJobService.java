/*
 * Job service that handles a fired local-notification alarm off the main thread. onStartJob hands
 * a Task to a static single-thread executor, so tasks from all instances run one at a time. The
 * Task only posts a Notifier through the A4S context. The Notifier passes the job's alarmId extra
 * to the push provider or, when the provider is not a PushProvider, removes that alarm from
 * AlarmStore, and then ends the job.
 */
package com.ad4screen.sdk.jobs;

import android.app.job.JobParameters;
import android.app.job.JobService;

import com.ad4screen.sdk.A4SService;
import com.ad4screen.sdk.Log;
import com.ad4screen.sdk.service.alarms.storage.AlarmStore;
import com.ad4screen.sdk.service.modules.push.PushProvider;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class AlarmJobService extends JobService
{
    static final String TAG = AlarmJobService.class.getSimpleName();
    private final static Executor executor = Executors.newSingleThreadExecutor();

    class Notifier implements Runnable
    {
        final Task task;

        Notifier(Task task)
        {
            this.task = task;
        }

        @Override
        public void run()
        {
            // instanceof is also false for null, so a missing provider takes the removal branch.
            if (task.a4SContext.getPushProvider() instanceof PushProvider)
            {
                task.a4SContext.getPushProvider().handleLocalNotification(task.parameters.getExtras().getString("alarmId"));
            }
            else
            {
                Log.error(TAG + "|" + "PushProvider is not implemented. Delete Alarm " + task.parameters.getExtras().getString("alarmId") + " from AlarmManager.");

                AlarmStore alarmStore = AlarmStore.getInstance(task.a4SContext);
                alarmStore.removeAlarm(task.parameters.getExtras().getString("alarmId"));
            }
            // Reached on both branches; false means the job is not rescheduled.
            jobFinished(task.parameters, false);
        }
    }

    class Task implements Runnable
    {
        final A4SService.A4SContext a4SContext;
        final JobParameters parameters;

        Task(A4SService.A4SContext a4SContext, JobParameters parameters)
        {
            this.a4SContext = a4SContext;
            this.parameters = parameters;
        }

        @Override
        public void run()
        {
            this.a4SContext.post(new Notifier(this));
        }
    }

    @Override
    public boolean onStartJob(JobParameters params)
    {
        Log.debug(TAG + "|onStartJob");
        A4SService.A4SContext a4SContext = A4SService.getA4SContext();
        if (a4SContext == null)
        {
            Log.error(TAG + "|A4SContext is null");
            jobFinished(params, false);
            return false;
        }
        executor.execute(new Task(a4SContext, params));
        // True keeps the job active until the Notifier calls jobFinished.
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters params)
    {
        Log.debug(TAG + "|onStopJob");
        // False means a job stopped by the system is not rescheduled.
        return false;
    }
}
