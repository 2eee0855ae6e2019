/*
 * Relays the end of a session send request back to the job service that started it.
 */
package com.pelteno.insider;

import android.app.job.JobParameters;

class SessionCompletionListener implements SessionRequestListener
{
    final SessionPayloadJobService service;
    final JobParameters parameters;

    SessionCompletionListener( SessionPayloadJobService service, JobParameters parameters)
    {
        this.service = service;
        this.parameters = parameters;
    }

    @Override
    public void onStart() { }

    @Override
    public void onComplete()
    {
        // Only completion ends the job; the start, cancel and failure callbacks do nothing here.
        this.service.finishJob( this.parameters);
    }

    @Override
    public void onCancel() { }

    @Override
    public void onFailure() { }
}
