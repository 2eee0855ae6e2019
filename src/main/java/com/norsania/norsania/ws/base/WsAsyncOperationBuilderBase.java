package com.norsania.norsania.ws.base;

import android.content.Context;

import java.util.Map;

/**
 * One request of the older web-service clients, as WsRxBase runs it: the url, the form parameters
 * (a POST when there are any, else a GET), extra headers, and the client that reads the answer's
 * data (its class name is the client name the callbacks receive).
 */
public class WsAsyncOperationBuilderBase {

    /** Told when the answer's data has been processed. */
    public interface OnProcessFinishedListener {
        void onProcessFinished();
    }

    private final String url;

    private final Context context;

    private final boolean authenticationRequired;

    private final Map<String, String> data;

    private final Map<String, String> postBody;

    private final IProcessDataResponse process;

    private Map<String, String> headers;

    private OnProcessFinishedListener onProcessFinishedListener;

    public WsAsyncOperationBuilderBase(String url, Context context, boolean authenticationRequired,
                                       Map<String, String> data, Map<String, String> postBody,
                                       IProcessDataResponse process) {
        this.url = url;
        this.context = context;
        this.authenticationRequired = authenticationRequired;
        this.data = data;
        this.postBody = postBody;
        this.process = process;
    }

    public String getUrl() {
        return url;
    }

    public Context getContext() {
        return context;
    }

    public boolean isAuthenticationRequired() {
        return authenticationRequired;
    }

    public Map<String, String> getData() {
        return data;
    }

    public Map<String, String> getPostBody() {
        return postBody;
    }

    public IProcessDataResponse getProcess() {
        return process;
    }

    public String getClientName() {
        return process == null ? null : process.getClass().getSimpleName();
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public void setHeaders(Map<String, String> headers) {
        this.headers = headers;
    }

    public OnProcessFinishedListener getOnProcessFinishedListener() {
        return onProcessFinishedListener;
    }

    public void setOnProcessFinishedListener(OnProcessFinishedListener onProcessFinishedListener) {
        this.onProcessFinishedListener = onProcessFinishedListener;
    }
}
