/*
 * Fetches the additional-service summary with a GET and loads each part of the JSON reply into the
 * shared ServicesData singleton. The constructor builds the request from the current domain,
 * execute starts it, and the task framework hands the reply to processData. processData walks five
 * top-level objects in a fixed order (summary, item, product, service, package) and converts each
 * member that is itself a JSON object with Gson. Product and service data are cleared before they
 * are refilled, while summary, item and package entries are only added.
 */
package com.norsania.norsania.ws.homedecor;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.norsania.norsania.model.domain.DomainData;
import com.norsania.norsania.model.generic.CheckoutData;
import com.norsania.norsania.model.homedecor.ItemData;
import com.norsania.norsania.model.homedecor.PackageData;
import com.norsania.norsania.model.homedecor.ServiceData;
import com.norsania.norsania.model.v2.ServicesData;
import com.norsania.norsania.model.v2.product.ProductBean;
import com.norsania.norsania.ws.basev2.WsAsyncTaskBuilder;
import com.norsania.norsania.ws.basev2.ws2.WsAsyncTaskBase;
import com.norsania.norsania.ws.basev2.ws2.interfaces.IAsyncTaskCallbacksv2;
import com.norsania.norsania.ws.basev2.ws2.interfaces.IProcessData;

import java.util.Iterator;

import org.json.JSONObject;

public class GetAdditionalServiceDataClient implements IProcessData {

    /**
     * The PUT client posts to this same path.
     */
    public static final String URL_PATH = "/api/catalog/additionalservice/v1/summary/1";

    private static final String JSON_NODE_SUMMARY = "summary";
    private static final String JSON_NODE_ITEM = "item";
    private static final String JSON_NODE_PRODUCT = "product";
    private static final String JSON_NODE_SERVICE = "service";
    private static final String JSON_NODE_PACKAGE = "package";

    private WsAsyncTaskBuilder wsAsyncTaskBuilder;

    public GetAdditionalServiceDataClient(Context context, IAsyncTaskCallbacksv2 callback) {

        String url = DomainData.Instance.getUrl() + URL_PATH;

        // Authentication is off and no name-value pairs are passed; this instance is registered to
        // process the reply.
        wsAsyncTaskBuilder = new WsAsyncTaskBuilder(context, url, false,
                WsAsyncTaskBuilder.HttpMethod.GET, null, this, callback);
    }

    public void execute() {
        // A new task wraps the stored builder on every call.
        WsAsyncTaskBase wsAsyncTaskBase = new WsAsyncTaskBase(wsAsyncTaskBuilder);
        wsAsyncTaskBase.start();
    }

    @Override
    public void processData(JSONObject jsonResponse) {

        Gson gson = new GsonBuilder().serializeNulls().create();

        // optJSONObject gives null when the node is missing or not an object, and the whole
        // section is then skipped.
        JSONObject summary = jsonResponse.optJSONObject(JSON_NODE_SUMMARY);
        if (summary != null) {
            // Each member key is visited; values that are not objects, such as strings or arrays,
            // are skipped by the instanceof check.
            for (Iterator<String> iter = summary.keys(); iter.hasNext();) {
                String key = iter.next();
                if (summary.opt(key) instanceof JSONObject){
                    // JSONObject.toString writes no spaces, so the text match catches every such
                    // pair at any depth, e.g. {"packageSelected":false,"id":3} reaches Gson as
                    // {"packageSelected":null,"id":3}.
                    CheckoutData checkoutData = gson.fromJson(summary.optJSONObject(key).toString()
                            .replace("\"packageSelected\":false", "\"packageSelected\":null"), CheckoutData.class);
                    ServicesData.sharedInstance().addData(checkoutData);
                }
            }
        }

        JSONObject jsonItem = jsonResponse.optJSONObject(JSON_NODE_ITEM);
        if (jsonItem != null) {
            for (Iterator<String> iter = jsonItem.keys(); iter.hasNext();) {
                String key = iter.next();
                if (jsonItem.opt(key) instanceof JSONObject){
                    ItemData item = gson.fromJson(jsonItem.optJSONObject(key).toString(), ItemData.class);
                    ServicesData.sharedInstance().addData(item);
                }
            }
        }

        // Clearing first means a reply with no product object leaves the shared product data empty
        // rather than stale.
        ServicesData.sharedInstance().clearProductData();
        JSONObject jsonProduct = jsonResponse.optJSONObject(JSON_NODE_PRODUCT);
        if (jsonProduct != null) {
            for (Iterator<String> iter = jsonProduct.keys(); iter.hasNext(); ) {
                String key = iter.next();
                if (jsonProduct.opt(key) instanceof JSONObject) {
                    ProductBean product = gson.fromJson(jsonProduct.optJSONObject(key)
                            .toString(), ProductBean.class);
                    ServicesData.sharedInstance().addData(product);
                }
            }
        }

        // Same clear-then-fill rule as products: a reply without a service object empties the
        // shared service data.
        ServicesData.sharedInstance().clearServiceData();
        JSONObject jsonService = jsonResponse.optJSONObject(JSON_NODE_SERVICE);
        if (jsonService != null) {
            for (Iterator<String> iter = jsonService.keys(); iter.hasNext();) {
                String key = iter.next();
                if (jsonService.opt(key) instanceof JSONObject){
                    ServiceData service = gson.fromJson(jsonService.optJSONObject(key)
                            .toString(), ServiceData.class);
                    ServicesData.sharedInstance().addData(service);
                }
            }
        }

        // Package entries are added on top of whatever ServicesData already holds.
        JSONObject jsonPackage = jsonResponse.optJSONObject(JSON_NODE_PACKAGE);
        if (jsonPackage != null) {
            for (Iterator<String> i = jsonPackage.keys(); i.hasNext();) {
                String key = i.next();
                if (jsonPackage.opt(key) instanceof JSONObject){
                    PackageData packagePrice = gson.fromJson(jsonPackage.optJSONObject(key).toString(), PackageData.class);
                    ServicesData.sharedInstance().addData(packagePrice);
                }
            }
        }
    }

}
