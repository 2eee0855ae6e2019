/*
 * Rewrites every JSON response body into a flatter shape before later stages read it. intercept
 * reads the body and editResponse chooses the success path only when status is present, is not
 * "error", and data is not an array; any other body takes the error path. Both paths reduce
 * textcodes to a string, and the error path also lifts data.errors to a root errors string and
 * moves data messages to the root. Any exception or OutOfMemoryError replaces the body with "{}"
 * while keeping the rest of the response.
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

public class NetworkInterceptor implements Interceptor {

    /**
     * getClass makes the tag the runtime class's simple name.
     */
    private final String TAG = getClass().getSimpleName();

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        Response originalResponse = chain.proceed(request);
        String realUrl = request.url().toString();

        try {
            // Reading inside the try means a failure while reading the body also ends in the "{}"
            // body.
            String originalResponseString = new String(originalResponse.body().bytes());
            L.LOGD("OkHttp-NET-Interceptor", "Response: " + originalResponseString);

            String responseString = TextUtils.isEmpty(originalResponseString) ? ""
                    : editResponse(originalResponseString, realUrl);

            L.LOGD("OkHttp-NET-Interceptor", "Response edited: " + responseString);

            return originalResponse.newBuilder()
                    .body(ResponseBody.create(originalResponse.body().contentType(), responseString))
                    .build();
        }catch(Exception e){
            L.LOGE(TAG, "Exception from request: " + realUrl, e);
            return genericErrorResponse(originalResponse);
        }catch(OutOfMemoryError e){
            L.LOGE(TAG, "OOM from request: " + realUrl, e);
            return genericErrorResponse(originalResponse);
        }
    }

    private Response genericErrorResponse(Response originalResponse) {
        // Keeps the original content type and replaces the body with an empty JSON object.
        return originalResponse.newBuilder()
                .body(ResponseBody.create(originalResponse.body().contentType(), "{}"))
                .build();
    }


    private String editResponse(String originalResponse, String realUrl) throws Exception {
        JSONObject jsonObject = new JSONObject(originalResponse);

        String status = jsonObject.optString("status", "error");
        // e.g. {"status":"ok","data":["x"]} goes down the error path because data is an array.
        if(!TextUtils.equals("error", status) && jsonObject.optJSONArray("data") == null){
            return editResponseSuccess(jsonObject);
        }else{
            return editResponseError(jsonObject);
        }

    }

    private String editResponseSuccess(final JSONObject jsonObject) throws Exception {

        setTextCodesOnRoot(jsonObject);

        return jsonObject.toString();
    }

    private String editResponseError(final JSONObject jsonObject) throws Exception {

        setTextCodesOnRoot(jsonObject);

        // Runs on the original data, before setDataMessagesOnRoot can replace an array or take
        // message out of it.
        setErrorsOnRoot(jsonObject);

        setDataMessagesOnRoot(jsonObject);

        return jsonObject.toString();
    }

    private static void setDataMessagesOnRoot(JSONObject jsonObject) throws JSONException {
        final JSONArray messages = jsonObject.optJSONArray("data");

        if(messages != null){
            // A data array becomes an empty object, e.g. {"data":["a"]} becomes {"data":{}}.
            jsonObject.remove("data");
            jsonObject.put("data", new JSONObject());
        }else if(jsonObject.optJSONObject("data") != null && jsonObject.optJSONObject("data").has("message")){
            JSONObject jsonData = jsonObject.getJSONObject("data");
            JSONObject jsonMessages = jsonData.getJSONObject("message");
            jsonData.remove("message");
            jsonObject.put("message", jsonMessages);
        }
    }

    private static void setTextCodesOnRoot(JSONObject jsonObject) throws JSONException {
        if(jsonObject.has("textcodes")) {

            // A textcodes string is kept as it is.
            String textCode = jsonObject.opt("textcodes") instanceof String ? jsonObject.getString("textcodes") : "";
            JSONArray jsonCodes = jsonObject.optJSONArray("textcodes");
            // A textcodes array or null yields ""; a textcodes object contributes its "code" when present.
            if(jsonCodes == null
                    && jsonObject.optJSONObject("textcodes") != null
                    && jsonObject.optJSONObject("textcodes").has("code")){
                textCode = jsonObject.getJSONObject("textcodes").getString("code");
            }

            jsonObject.put("textcodes", textCode);
        }
    }

    private static void setErrorsOnRoot(JSONObject jsonObject) throws JSONException {
        if(jsonObject.has("data")) {

            JSONArray dataArray = jsonObject.optJSONArray("data");
            // Only a data object with an errors key is handled; a data array or a data object
            // without errors leaves the root untouched.
            if(dataArray == null
                    && jsonObject.optJSONObject("data") != null
                    && jsonObject.optJSONObject("data").has("errors")){
                String errorsJson = "";
                JSONArray errorsArray = jsonObject.getJSONObject("data").optJSONArray("errors");
                // An errors array gives ""; an errors object is stored as its JSON text, e.g.
                // {"email":"bad"} becomes "{\"email\":\"bad\"}"; any other errors value makes
                // getJSONObject throw.
                if(errorsArray == null
                        && jsonObject.getJSONObject("data").getJSONObject("errors") != null){
                    errorsJson = jsonObject.getJSONObject("data").getJSONObject("errors").toString();
                }
                // Root errors is always a string here, never an object.
                jsonObject.put("errors", errorsJson);
            }
        }
    }

}
