/*
 * Sends a visit-tracking record to the backend. sendData copies eight known keys from the caller's
 * map into a parameter map, builds the endpoint from the DomainData base URL, and runs the request
 * through WsAsyncOperationBuilderBase and WsRxBase. The service passes itself as the
 * IProcessDataResponse handler.
 */
package com.norsania.norsania.ws;

import android.content.Context;

import com.norsania.norsania.model.domain.DomainData;
import com.norsania.norsania.ws.base.IProcessDataResponse;
import com.norsania.norsania.ws.base.WsAsyncOperationBuilderBase;
import com.norsania.norsania.ws.base.WsRxBase;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class AttributionService implements IProcessDataResponse {

    /**
     * Each constant is both the key read from the caller's map and the parameter name sent in the
     * request.
     */
    public static final String MEMBER_PK = "memberPk";
    public static final String SESSION_ID = "sessionId";
    public static final String PROVIDER = "provider";
    public static final String TIMESTAMP = "timestamp";
    public static final String CHANNEL = "channel";
    public static final String PLATFORM = "platform";
    public static final String OS = "os";
    public static final String REFERRER = "referrer";
    private static final String URL_PATH = "/api/analytics/visittracking/v1/visit";



    public void sendData(Context context, Map<String, String> data){

        String url = DomainData.Instance.getUrl() + URL_PATH;

        // Only these eight keys are copied. A key missing from data adds a null entry, because
        // HashMap accepts null values.
        Map<String, String> params = new HashMap<String, String>();
        params.put(MEMBER_PK, data.get(MEMBER_PK));
        params.put(SESSION_ID, data.get(SESSION_ID));
        params.put(PROVIDER, data.get(PROVIDER));
        params.put(TIMESTAMP, data.get(TIMESTAMP));
        params.put(CHANNEL, data.get(CHANNEL));
        params.put(PLATFORM, data.get(PLATFORM));
        params.put(OS, data.get(OS));
        params.put(REFERRER, data.get(REFERRER));

        Map<String, String> headers = new HashMap<String, String>();
        headers.put("x-method", "PUT");

        // The builder receives both the raw data map and the filtered params map.
        final WsAsyncOperationBuilderBase wsBuilder = new WsAsyncOperationBuilderBase(url, context, true, data, params, this);
        wsBuilder.setHeaders(headers);
        WsRxBase wsRx = new WsRxBase(wsBuilder);

        wsRx.execute();
    }


    @Override
    public void processData(JSONObject jsonObject) {

    }
}
