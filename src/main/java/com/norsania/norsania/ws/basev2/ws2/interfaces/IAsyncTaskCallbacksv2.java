package com.norsania.norsania.ws.basev2.ws2.interfaces;

/**
 * Callbacks of a WsAsyncTaskBase request, in the AsyncTask's order: before, progress, the result
 * (the answer's status) or the cancellation.
 */
public interface IAsyncTaskCallbacksv2 {

    void onPreExecute();

    void onProgressUpdate(Object progress);

    void onPostExecute(Object result);

    void onCancelled();
}
