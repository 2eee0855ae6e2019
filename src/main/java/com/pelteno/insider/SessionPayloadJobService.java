/*
 * Schedules and runs a one-off background job that sends a session payload saved in the app's
 * preferences. scheduleSend builds a job with a random id and a delay given in seconds, then hands
 * it to the system scheduler. When the job starts, sendStoredSession runs on a new thread. It
 * reads the stored payload, removes it from preferences, parses it as JSON and passes it to
 * NetworkManager. The job ends through finishJob, called directly when there is nothing to send or
 * on error, or from SessionCompletionListener once the send completes.
 */
package com.pelteno.insider;

import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import androidx.annotation.NonNull;

import java.util.Random;

import org.json.JSONObject;

public class SessionPayloadJobService extends JobService
{
    /**
     * Returns null after reporting the exception if building fails, and scheduleSend checks for
     * that. The delay is in seconds: with delay 10 the job may run after 10000 ms and must run by
     * 15000 ms.
     */
    private static JobInfo.Builder createJobBuilder( @NonNull Context context, long delay)
    {
        try
        {
            // nextInt(9000000) gives 0 to 8999999, so ids run from 1000000 to 9999999. The
            // scheduler replaces a pending job that has the same id, so random ids usually keep
            // separate calls from replacing one another.
            int id = new Random().nextInt( 9000000) + 1000000;
            ComponentName serviceName = new ComponentName( context, SessionPayloadJobService.class);
            JobInfo.Builder jobBuilder = new JobInfo.Builder( id, serviceName)
                .setMinimumLatency( delay * 1000)
                .setOverrideDeadline(( 5 + delay) * 1000);

            // The job waits until some network connection is available.
            jobBuilder = jobBuilder.setRequiredNetworkType( JobInfo.NETWORK_TYPE_ANY);

            // setRequiresBatteryNotLow exists only from API 26, so older devices skip it.
            if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            {
                jobBuilder = jobBuilder.setRequiresBatteryNotLow( false);
            }

            return jobBuilder;
        }
        catch ( Exception exception)
        {
            InsiderCore.instance.putException( exception);
        }

        return null;
    }

    /**
     * Passing false tells the scheduler not to reschedule. Every call to jobFinished, including
     * the one from the completion listener, goes through here.
     */
    final void finishJob( @NonNull JobParameters params)
    {
        try
        {
            this.jobFinished( params, false);

            InsiderLogger.log(LogMessage.sessionPayloadServiceIsStopped, 4);
        }
        catch ( Exception exception)
        {
            InsiderCore.instance.putException( exception);
        }
    }

    private void sendStoredSession( @NonNull JobParameters params)
    {
        try
        {
            // Load data that wasn't sent.
            final SharedPreferences sharedPreferences = PreferencesHelper.getPreferences(
                getApplicationContext(),
                PreferenceFile.INSIDER.getName()
            );
            final String SESSION_KEY = PreferenceKey.STORED_LATEST_SESSION_DATA.getKey();

            String stringifiedSession = sharedPreferences.getString( SESSION_KEY, null);

            // With nothing stored and the SDK disabled, the job ends without touching preferences.
            // If the SDK is enabled, an empty store falls through and ends at the empty-session
            // check below.
            if ((stringifiedSession == null || stringifiedSession.isEmpty()) && InsiderCore.instance.isSdkDisabled())
            {
                InsiderLogger.log(LogMessage.sessionPayloadServiceIsStopped, 4, "SDK is disabled and no stored data");

                this.finishJob( params);

                return;
            }

            // Once data is read delete it from shared preferences.
            sharedPreferences.edit()
                .remove( SESSION_KEY)
                .commit();

            // Convert stringifiedSession to JSONObject.
            JSONObject session = null;

            // The stored entry is already removed at this point. Text that fails to parse is
            // therefore dropped after its exception is reported, and session stays null.
            try
            {
                if ( stringifiedSession != null && !stringifiedSession.isEmpty())
                {
                    session = new JSONObject( stringifiedSession);
                }
            }
            catch ( Exception exception)
            {
                InsiderCore.instance.putException( exception);
            }

            // Send the stored session if there is one.
            if ( session == null || session.length() <= 0)
            {
                // A missing, unparsable or empty JSON object ends the job here without a network
                // call.
                InsiderLogger.log(LogMessage.sessionPayloadServiceIsRunningButNotFoundStoredData, 4);

                this.finishJob( params);

                return;
            }

            InsiderLogger.log(LogMessage.sessionPayloadServiceIsRunning, 4);
            InsiderLogger.log(LogMessage.sessionStopRequest, 4, String.valueOf(session));
            NetworkManager networkManager = new NetworkManager( getApplicationContext());

            // The job stays open until the listener's onComplete calls finishJob.
            networkManager.sendSessionStopWithListener( session, new SessionCompletionListener( this, params));
        }
        catch ( Exception exception)
        {
            // Any failure while reading, parsing or sending still ends the job.
            this.finishJob( params);

            InsiderCore.instance.putException( exception);
        }
    }

    /**
     * delay is in seconds. A null builder means building failed and was already reported, so
     * nothing is scheduled.
     */
    static void scheduleSend( @NonNull Context context, long delay)
    {
        try
        {
            JobInfo.Builder jobBuilder = SessionPayloadJobService.createJobBuilder( context, delay);

            if ( jobBuilder != null)
            {
                ((JobScheduler) context.getSystemService( Context.JOB_SCHEDULER_SERVICE))
                    .schedule( jobBuilder.build());
            }
        }
        catch ( Exception exception)
        {
            InsiderCore.instance.putException( exception);
        }
    }

    @Override
    public boolean onStartJob( final JobParameters params)
    {
        try
        {
            // JobService callbacks run on the main thread, so the preference read, JSON parsing
            // and network call go to a new thread.
            new Thread( () -> SessionPayloadJobService.this.sendStoredSession( params)).start();
        }
        catch ( Exception exception)
        {
            this.finishJob( params);

            InsiderCore.instance.putException( exception);
        }

        // Returning true tells the scheduler the work continues after this method returns. The job
        // stays active until jobFinished is called through finishJob.
        return true;
    }

    @Override
    public boolean onStopJob( JobParameters params)
    {
        // Returning false asks the scheduler not to reschedule the job if it is stopped early.
        return false;
    }
}
