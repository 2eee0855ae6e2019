/*
 * Holds the fixed settings for one web-service request: URL, secure flag, Android context, HTTP
 * method, form parameters and two optional hooks, one for the parsed response data and one for
 * task lifecycle events. The constructor turns the name/value pair list into a map.
 * WsAsyncTaskBase reads every setting through the getters and uses the PARAM_JSON_* constants to
 * read the JSON reply.
 */
package com.norsania.norsania.ws.basev2;

import android.content.Context;

import com.norsania.norsania.ws.basev2.ws2.interfaces.IAsyncTaskCallbacksv2;
import com.norsania.norsania.ws.basev2.ws2.interfaces.IProcessData;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.message.BasicNameValuePair;

public class WsAsyncTaskBuilder {

    private final String url;
    private final Boolean secure;
    private final Context context;
    private final HttpMethod httpMethod;
    private final Map<String, String> params;

    //Process data responses
    private final IProcessData iProcessData;
    private final IAsyncTaskCallbacksv2 iAsyncTaskCallbacks;
    //Response JSON keys
    public static final String PARAM_JSON_DATA = "data";
    /**
     * A reply counts as successful only when its "status" string exactly equals
     * PARAM_JSON_STATUS_SUCCESS.
     */
    public static final String PARAM_JSON_STATUS = "status";
    public static final String PARAM_JSON_STATUS_SUCCESS = "success";

    public WsAsyncTaskBuilder(final Context context,
                              final String url,
                              final Boolean secure,
                              final HttpMethod httpMethod,
                              final List<BasicNameValuePair> params,
                              final IProcessData iProcessData,
                              final IAsyncTaskCallbacksv2 iAsyncTaskCallbacks) {
        this.context = context;
        this.url = url;
        this.secure = secure;
        this.httpMethod = httpMethod;
        // A null list gives an empty map, and a repeated name keeps its last value, so [a=1, a=2]
        // is stored as {a=2}.
        Map<String, String> mParams = new HashMap<>();
        if(params != null) {
            for (BasicNameValuePair pair : params) {
                mParams.put(pair.getName(), pair.getValue());
            }
        }
        this.params = mParams;
        this.iProcessData = iProcessData;
        this.iAsyncTaskCallbacks = iAsyncTaskCallbacks;
    }




    public String getUrl() {
        return url;
    }

    public Boolean getSecure() { return secure; }

    public Context getContext() {
        return context;
    }

    public HttpMethod getHttpMethod() {
        return httpMethod;
    }

    public Map<String, String> getParams() {
        // Returns a copy, so a caller that changes the returned map does not change the parameters
        // stored here.
        return new HashMap<>(params);
    }

    public IProcessData getProcess() {
        return iProcessData;
    }

    public IAsyncTaskCallbacksv2 getiAsyncTaskCallbacks() {
        return iAsyncTaskCallbacks;
    }

    /**
     * WsAsyncTaskBase sends PUT as a POST with an extra header, and its switch has no DELETE case.
     */
    public enum HttpMethod { GET, POST, PUT, DELETE}



}
