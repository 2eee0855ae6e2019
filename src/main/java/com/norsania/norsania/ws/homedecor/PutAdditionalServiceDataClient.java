/*
 * Sends an additional-service string to the summary endpoint with a caller-chosen HTTP method and
 * authentication flag, then adds each summary entry of the reply to the shared ServicesData. The
 * constructor builds the request and wraps the string as one parameter named data. execute starts
 * the request, and the task framework passes the JSON reply to processData.
 */
package com.norsania.norsania.ws.homedecor;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.norsania.norsania.model.domain.DomainData;
import com.norsania.norsania.model.generic.CheckoutData;
import com.norsania.norsania.model.v2.ServicesData;
import com.norsania.norsania.ws.basev2.WsAsyncTaskBuilder;
import com.norsania.norsania.ws.basev2.ws2.WsAsyncTaskBase;
import com.norsania.norsania.ws.basev2.ws2.interfaces.IAsyncTaskCallbacksv2;
import com.norsania.norsania.ws.basev2.ws2.interfaces.IProcessData;

import java.util.ArrayList;
import java.util.Iterator;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

public class PutAdditionalServiceDataClient implements IProcessData {

    public static final String URL_PATH = "/api/catalog/additionalservice/v1/summary/1";

    private static final String JSON_NODE_SUMMARY = "summary";

    private static final String PARAM_DATA = "data";

    private WsAsyncTaskBuilder wsAsyncTaskBuilder;

    public PutAdditionalServiceDataClient(Context context, String additionalService, Boolean authenticationRequired,
                                          WsAsyncTaskBuilder.HttpMethod method, IAsyncTaskCallbacksv2 callback) {

        String url = DomainData.Instance.getUrl() + URL_PATH;
        ArrayList<BasicNameValuePair> nameValuePairs = new ArrayList<>();
        // The additionalService string is sent unchanged as the single data parameter.
        nameValuePairs.add(new BasicNameValuePair(PARAM_DATA, additionalService));

        // This instance is registered as the processor, so processData receives the reply.
        wsAsyncTaskBuilder = new WsAsyncTaskBuilder(context, url, authenticationRequired,
                method, nameValuePairs, this, callback);
    }

    public void execute() {
        WsAsyncTaskBase wsAsyncTaskBase = new WsAsyncTaskBase(wsAsyncTaskBuilder);
        wsAsyncTaskBase.start();
    }

    @Override
    public void processData(JSONObject jsonResponse) {

        Gson gson = new GsonBuilder().serializeNulls().create();

        JSONObject summary = jsonResponse.optJSONObject(JSON_NODE_SUMMARY);
        if (summary != null) {
            for (Iterator<String> iter = summary.keys(); iter.hasNext(); ) {
                String key = iter.next();
                if (summary.opt(key) instanceof JSONObject){
                    // Unlike the GET client, no packageSelected rewrite is done and nothing is
                    // cleared first; non-object members of summary are skipped.
                    CheckoutData checkoutData = gson.fromJson(summary.optJSONObject(key).toString(), CheckoutData.class);
                    ServicesData.sharedInstance().addData(checkoutData);
                }
            }
        }
    }
}
