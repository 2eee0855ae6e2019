/*
 * Generic JSON response envelope mapped through Gson's SerializedName keys: a typed data payload,
 * errors, a textcode, a map of MessageBean entries and a status string. isValid compares status
 * with "success", and processResponseWithErrors picks the first error-like message code.
 */
package com.norsania.norsania.ws;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.norsania.remote.model.common.response.MessageBean;
import com.norsania.norsania.utils.Utils;

import java.util.Map;

public class ResponseWS<T> {

    public static final String DATA = "data";
    public static final String ERRORS = "errors";
    public static final String TEXTCODES = "textcodes";
    public static final String MESSAGE = "message";
    public static final String STATUS = "status";

    public static final String STATUS_OK = "success";
    public static final String STATUS_ERROR = "error";





    @SerializedName(DATA)
    private T data;

    @SerializedName(ERRORS)
    private String errors;

    @SerializedName(TEXTCODES)
    private String textcode;

    @SerializedName(MESSAGE)
    private Map<String, MessageBean> message;

    /**
     * Defaults to success. If Gson builds the object through the no-arg constructor and the JSON
     * has no status key, isValid returns true.
     */
    @SerializedName(STATUS)
    private String status = STATUS_OK;



    public T getData() {
        return data;
    }
    public String getErrors() {
        return errors;
    }

    public String getStatus() {
        return status;
    }

    public Map<String, MessageBean> getMessage() {
        return message;
    }

    public String getTextCode() {
        return Utils.emptyIfNull(textcode);
    }

    public boolean isValid(){
        // TextUtils.equals accepts null, so a null status returns false instead of throwing.
        return TextUtils.equals(STATUS_OK, status);
    }

    /**
     * Obtiene el código del primer mensaje de error de la respuesta
     * @return Código del mensaje de error o, si no hay ninguno, el textcode de la respuesta (vacío si no hay)
     */
    public String processResponseWithErrors(){
        if(message != null){
            // The first entry of type error, warning or denied in the map's iteration order wins.
            // For example, entry a (type info) and entry b (type warning, code X) return X.
            for(String key : message.keySet()){
                MessageBean messageBean = message.get(key);

                if(hasErrorType(messageBean.getType())){
                    return messageBean.getCode();
                }
            }
        }

        return getTextCode();
    }


    private static boolean hasErrorType(String type) {
         // A null type matches none of the three strings, so the method returns false.
         return TextUtils.equals(type, "error") || TextUtils.equals(type, "warning") || TextUtils.equals(type, "denied");
    }
}
