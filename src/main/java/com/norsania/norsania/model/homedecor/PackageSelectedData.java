/*
 * Selected package name plus a loosely typed service value. Gson leaves the service as whatever it
 * decoded, and getService interprets it on demand.
 */
package com.norsania.norsania.model.homedecor;

import com.google.gson.annotations.SerializedName;
import com.google.gson.internal.LinkedTreeMap;

public class PackageSelectedData {
    @SerializedName("package")
    private String packkage;

    @SerializedName("service")
    private Object service;


    public String getPackkage() {
        return packkage;
    }

    /**
     * Only a JSON object, which Gson decodes into a LinkedTreeMap, yields a result. Any other
     * shape gives null. A new wrapper is built on every call.
     */
    public ServiceSelected getService() {
        if (service instanceof LinkedTreeMap) {
            return new ServiceSelected((LinkedTreeMap) service);
        }
        return null;
    }
}
