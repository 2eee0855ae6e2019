/*
 * Runs one request described by a WsAsyncTaskBuilder on an AsyncTask background thread using
 * OkHttp, and parses the reply as JSON. doInBackground calls startRequest, which fills jsonBase,
 * and then preProcessData, which sets success and passes the "data" object to the IProcessData
 * hook while still on the background thread. The lifecycle overrides forward to the optional
 * callbacks, and onPostExecute receives the success flag. The running flag guards start and
 * cancel. AsyncTask allows execute only once per instance, so each request needs a new task.
 */
package com.norsania.norsania.ws.basev2.ws2;

import android.os.AsyncTask;
import android.util.Log;
import android.webkit.URLUtil;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.norsania.norsania.di.module.CookieJarImpl;
import com.norsania.norsania.utils.Utils;
import com.norsania.norsania.ws.basev2.WsAsyncTaskBuilder;
import com.norsania.norsania.ws.retrofit.NetModuleHelper;
import com.norsania.norsania.ws.retrofit.NetworkUtils;

import java.io.InputStream;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONObject;

public class WsAsyncTaskBase extends AsyncTask<Object, Object, Object> {

    private static final String TAG = "WsAsyncTaskBase";

    private final WsAsyncTaskBuilder wsAsyncTaskParams;
    /**
     * Set by start and onPreExecute, and cleared by onPostExecute, onCancelled and cancel.
     */
    private boolean running;
    private boolean success;
    /**
     * Stays null when there is no network, the URL is invalid, the status is not 2xx, or the body
     * fails to parse, and success then stays false.
     */
    private JSONObject jsonBase;
    /**
     * Kept so that cancel can abort an HTTP call that is still in progress.
     */
    private Call call;

    /**
     * PUT is sent as a POST that carries this header with the value "put".
     */
    private static final String HEADER_METHOD = "x-method";
    private static final String HEADER_METHOD_PUT = "put";

    //Constructor
    public WsAsyncTaskBase(final WsAsyncTaskBuilder wsAsyncTaskParams) {
        this.wsAsyncTaskParams = wsAsyncTaskParams;
        init();
    }

    private void init() {
        this.running = false;
        this.success = false;
    }


    @Override
    protected void onPreExecute() {
        this.running = true;
        super.onPreExecute();
        if(wsAsyncTaskParams.getiAsyncTaskCallbacks() != null) {
            wsAsyncTaskParams.getiAsyncTaskCallbacks().onPreExecute();
        }
    }

    @Override
    protected Object doInBackground(Object... params) {
        startRequest();
        preProcessData();
        // The boolean is boxed and becomes the argument of onPostExecute.
        return success;
    }

    @Override
    protected void onProgressUpdate(Object... values) {
        super.onProgressUpdate(values);
        if(wsAsyncTaskParams.getiAsyncTaskCallbacks() != null) {
            wsAsyncTaskParams.getiAsyncTaskCallbacks().onProgressUpdate(values);
        }
    }

    @Override
    protected void onPostExecute(Object o) {
        this.running = false;
        super.onPostExecute(o);
        if(wsAsyncTaskParams.getiAsyncTaskCallbacks() != null) {
            wsAsyncTaskParams.getiAsyncTaskCallbacks().onPostExecute(o);
        }
    }

    @Override
    protected void onCancelled() {
        this.running = false;
        super.onCancelled();
        if(wsAsyncTaskParams.getiAsyncTaskCallbacks() != null) {
            wsAsyncTaskParams.getiAsyncTaskCallbacks().onCancelled();
        }
    }

    /**
     * Calling this again while the task is running returns this without running a second request.
     * A plain execute() uses AsyncTask's default serial executor.
     */
    public WsAsyncTaskBase start() {
        if(!this.running) {
            this.running = true;
            super.execute();
        }
        return this;
    }

    public void cancel() {
        if(this.running) {
            // cancel(false) does not interrupt the worker thread. Cancelling the OkHttp call makes
            // the blocked execute fail, and that failure is caught in startRequest. After this,
            // onCancelled runs instead of onPostExecute.
            cancel(false);
            if(call != null && !call.isCanceled()) {
                call.cancel();
            }
            this.running = false;
        }
    }

    /**
     * Build OkHttpClient with optional http log
     * @return OkHttpClient
     */
    private OkHttpClient buildOkHttpClient() {
        final OkHttpClient.Builder builder = new OkHttpClient.Builder();

        // Allows 20 s to connect and 30 s between reads.
        builder.connectTimeout(20000L, TimeUnit.MILLISECONDS);
        builder.readTimeout(30000L, TimeUnit.MILLISECONDS);

        NetModuleHelper.addHttpLog(wsAsyncTaskParams.getContext(), builder);

        return builder.build();
    }

    private FormBody.Builder setupParams(final Map<String, String> params) {
        final FormBody.Builder builder = new FormBody.Builder();
        //parse the params
        for (Map.Entry<String, String> entry : params.entrySet()) {
            // Entries with a null or empty key are skipped without a log entry. Entries with a
            // null or empty value are skipped and logged to Crashlytics. For example, {a=1, b=""}
            // gives the body "a=1" and the log line "form [b]: value is null".
            if (entry.getKey() != null && !entry.getKey().isEmpty()) {
                if (entry.getValue() != null && !entry.getValue().isEmpty()){
                    // addEncoded treats the name and value as already percent-encoded.
                    builder.addEncoded(entry.getKey(), entry.getValue());
                }
                else {
                    FirebaseCrashlytics.getInstance().log(
                            "form [" + entry.getKey() + "]: value is null");
                }
            }
        }
        return builder;
    }

    private void startRequest() {
        // Without a network connection nothing is sent, and the task ends with success false.
        if (NetworkUtils.isNetworkAvailable(wsAsyncTaskParams.getContext())) {

            if (wsAsyncTaskParams.getUrl() != null && URLUtil.isValidUrl(wsAsyncTaskParams.getUrl())) {
                Log.i(TAG, wsAsyncTaskParams.getUrl());

                OkHttpClient okHttpClient = buildOkHttpClient();

                Request.Builder builder = new Request.Builder();
                builder.url(wsAsyncTaskParams.getUrl());
                // Getting cookies from url
                final String cookies = CookieJarImpl.getCookieFromUrl(wsAsyncTaskParams.getUrl());
                if (!cookies.isEmpty()) {
                    builder.addHeader("cookie", cookies);
                }
                try {
                    // A null method throws inside the try and is caught. DELETE matches no case,
                    // so the builder's default GET is used.
                    switch (wsAsyncTaskParams.getHttpMethod()) {
                        case GET:
                            builder.get();
                            break;
                        case POST:
                            builder.post(setupParams(wsAsyncTaskParams.getParams()).build());
                            break;
                        case PUT:
                            builder.post(setupParams(wsAsyncTaskParams.getParams()).build());
                            builder.addHeader(HEADER_METHOD, HEADER_METHOD_PUT);
                            break;
                    }

                    call = okHttpClient.newCall(builder.build());
                    // The call runs synchronously on the background thread, wrapped for Firebase
                    // Performance monitoring.
                    Response response = FirebasePerfOkHttpClient.execute(call);

                    // Non-2xx replies are ignored, which leaves jsonBase null.
                    if (response.isSuccessful()) {
                        ResponseBody responseBody = response.body();

                        if (responseBody != null) {
                            InputStream inputStream = responseBody.byteStream();

                            if (inputStream != null) {
                                String br = Utils.convertToString(inputStream);
                                // A body that is not a JSON object throws JSONException, and that
                                // exception is caught below.
                                jsonBase = new JSONObject(br);
                            }
                        }
                    }
                } catch (Exception e) {
                    // Every failure is only logged, so the caller sees it only as success being
                    // false.
                    e.printStackTrace();
                    Log.i(TAG, e.toString());
                }
            } else {
                Log.i(TAG, "Invalid URL String");
            }
       }
    }

    private void preProcessData() {
        if (jsonBase != null) {
            Log.i(TAG, jsonBase.toString());
            // optString returns "" when the key is missing, so the comparison cannot throw. For
            // example, {"status":"success","data":{...}} sets success to true and
            // {"status":"error"} sets it to false.
            success = jsonBase.optString(WsAsyncTaskBuilder.PARAM_JSON_STATUS).equals(WsAsyncTaskBuilder.PARAM_JSON_STATUS_SUCCESS);

            if(success) {
                JSONObject jsonData = jsonBase.optJSONObject(WsAsyncTaskBuilder.PARAM_JSON_DATA);
                if (wsAsyncTaskParams.getProcess() != null && jsonData != null) {
                    // Runs on the background thread before onPostExecute, and only when "data" is
                    // a JSON object.
                    wsAsyncTaskParams.getProcess().processData(jsonData);
                }
            }
        }
    }
}
