/*
 * Reads each response body, reshapes its JSON and passes on a rebuilt response with the original
 * content type. A status other than "error" takes the success path, which drops textcodes; a
 * missing status counts as "error". The error path removes an array under data and flattens a
 * textcodes object to its code string. If parsing or editing throws, the original text is returned
 * unchanged.
 */
package com.norsania.norsania.ws.retrofit;

import android.text.TextUtils;

import com.norsania.norsania.utils.L;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CheckoutNetworkInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        Response originalResponse = chain.proceed(request);
        // The body can be consumed only once, so its text is kept here and both return paths build
        // a new body from it.
        String originalResponseString = new String(originalResponse.body().bytes());

        try {
            L.LOGD("OkHttp-NET-Interceptor", "Response: " + originalResponseString);

            String realUrl = request.url().toString();

            // An empty body is passed on as empty without being parsed.
            String responseString = TextUtils.isEmpty(originalResponseString) ? ""
                    : editResponse(originalResponseString, realUrl);

            L.LOGD("OkHttp-NET-Interceptor", "Response edited: " + responseString);

            return originalResponse.newBuilder()
                    .body(ResponseBody.create(originalResponse.body().contentType(), responseString))
                    .build();
        } catch(Exception e) {
            // Any exception while editing, including a body that is not a JSON object, falls back
            // to the unedited text.
            return originalResponse.newBuilder()
                    .body(ResponseBody.create(originalResponse.body().contentType(), originalResponseString))
                    .build();
        }
    }

    private String editResponse(String originalResponse, String realUrl) throws Exception {
        JSONObject jsonObject = new JSONObject(originalResponse);

        // e.g. {"status":"ok","textcodes":{...}} takes the success path, while {"data":[]} has no
        // status and is edited as an error.
        String status = jsonObject.optString("status", "error");
        if(!TextUtils.equals("error", status)){
            return editResponseSuccess(jsonObject);
        }else{
            return editResponseError(jsonObject);
        }

    }

    private String editResponseSuccess(final JSONObject jsonObject) throws Exception {

        // On success textcodes is dropped whatever its type.
        jsonObject.remove("textcodes");

        return jsonObject.toString();
    }

    private String editResponseError(final JSONObject jsonObject) throws Exception {

        setDataMessagesOnRoot(jsonObject);

        setTextCodesOnRoot(jsonObject);

        return jsonObject.toString();
    }


    private void setDataMessagesOnRoot(JSONObject jsonObject) throws JSONException {

        final JSONArray messages = jsonObject.optJSONArray("data");

        if(messages != null){
            // Only an array under data is removed; an object under data stays.
            jsonObject.remove("data");

        }
    }

    private void setTextCodesOnRoot(JSONObject jsonObject) throws JSONException {

        if(jsonObject.has("textcodes")) {

            String textCode = "";

            // getJSONObject throws when textcodes is not an object, so a string textcodes ends in
            // the catch and the unedited body.
            if(jsonObject.getJSONObject("textcodes") != null
                    && jsonObject.getJSONObject("textcodes").has("code")){
                textCode = jsonObject.getJSONObject("textcodes").getString("code");
            }

            // e.g. textcodes {"code":"X1"} becomes "X1", and an object without code becomes "".
            jsonObject.put("textcodes", textCode);
        }

    }

}
