/*
 * Sends a session payload saved in the app's preferences from a WorkManager worker. enqueue
 * submits one shared request, built once with a connected-network constraint, under a fixed name
 * with the KEEP policy. When the worker runs, doWork reads the stored payload, removes it from
 * preferences, parses it as JSON and passes it to NetworkManager.sendSessionStop. Every return in
 * doWork gives Result.c().
 */
package com.pelteno.insider;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.work.Constraints;
import androidx.work.ExistingWorkPolicy;
import androidx.work.ListenableWorker;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public class SessionPayloadWorker extends Worker {
    /**
     * Work waits until the device has a connected network.
     */
    private static final Constraints CONSTRAINTS = new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build();
    /**
     * Built once during static initialization, so every call to enqueue passes the same request
     * instance.
     */
    private static final OneTimeWorkRequest WORK_REQUEST =
        new OneTimeWorkRequest.Builder( SessionPayloadWorker.class)
            .setConstraints(CONSTRAINTS)
            .j(12, TimeUnit.SECONDS)
            .build();

    static void prepare() {}

    static void enqueue( @NonNull Context context) {
        WorkManager.getInstance( context).d("__session_payload_worker",
                ExistingWorkPolicy.KEEP, WORK_REQUEST);

        InsiderLogger.log(LogMessage.sessionPayloadWorkerScheduled, 4);
    }

    public SessionPayloadWorker( @NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    @NonNull
    @Override
    public ListenableWorker.Result doWork() {
        InsiderLogger.log(LogMessage.sessionPayloadWorkerStarted, 4);
        // Get session data and SDK status.
        final SharedPreferences sharedPreferences = PreferencesHelper.getPreferences(
            getApplicationContext(),
            PreferenceFile.INSIDER.getName()
        );
        final String SESSION_KEY = PreferenceKey.STORED_LATEST_SESSION_DATA.getKey();

        String stringifiedSession = sharedPreferences.getString( SESSION_KEY, null);

        // With nothing stored, the worker ends early only when the SDK reports itself disabled.
        // Otherwise it goes on and finds nothing to parse.
        if ((stringifiedSession == null || stringifiedSession.isEmpty()))
        {
            // If the disabled check throws, the exception is reported and the worker carries on as
            // if the SDK were enabled.
            try
            {
                if ( InsiderCore.instance.isSdkDisabled())
                {
                    InsiderLogger.log(LogMessage.sessionPayloadWorkerStopped, 4, "SDK is disabled and no stored data");

                    return ListenableWorker.Result.c();
                }
            }
            catch ( Exception ignored)
            {
                InsiderCore.instance.putException( ignored);
            }

        }

        // Once data is read delete it from shared preferences.
        sharedPreferences.edit()
            .remove( SESSION_KEY)
            .commit();

        // Convert stringifiedSession to JSONObject.
        JSONObject session = null;

        // The stored entry is already removed here. Text that fails to parse is dropped after its
        // exception is reported, and session stays null.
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
        if ( session == null || session.length() == 0)
        {
            // Missing, unparsable and empty JSON payloads all end here without a network call.
            InsiderLogger.log(LogMessage.sessionPayloadWorkerNothingToSend, 4);
            InsiderLogger.log(LogMessage.sessionPayloadWorkerStopped, 4);

            return ListenableWorker.Result.c();
        }

        InsiderLogger.log(LogMessage.sessionPayloadWorkerSendingData, 4);
        // The raw stored string is logged, not the parsed object.
        InsiderLogger.log(LogMessage.sessionStopRequest, 4, stringifiedSession);

        NetworkManager networkManager = new NetworkManager( getApplicationContext());

        // No completion listener is passed here. The stopped message is logged as soon as this
        // call returns.
        networkManager.sendSessionStop( session);
        InsiderLogger.log(LogMessage.sessionPayloadWorkerStopped, 4);

        return ListenableWorker.Result.c();
    }
}
