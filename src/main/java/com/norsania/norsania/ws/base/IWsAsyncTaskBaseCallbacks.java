package com.norsania.norsania.ws.base;

/**
 * Callbacks of a request of the older web-service clients: WsRxBase reports the result code
 * ("statusOk"/"statusNoOk" plus the error code) and the client's name, or the cancellation.
 */
public interface IWsAsyncTaskBaseCallbacks {

    void onPreExecute();

    void onPostExecute(String result, String clientName);

    void onProgressUpdate(Object progress);

    void onCancelled();
}
