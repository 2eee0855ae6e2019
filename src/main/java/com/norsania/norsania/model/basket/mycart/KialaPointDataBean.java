/*
 * Works like the drop-point holder but uses the kp_ keys. The id, name and address strings come
 * either from Gson or from a LinkedTreeMap copied in the constructor, and toString builds a
 * two-line label from them.
 */
package com.norsania.norsania.model.basket.mycart;

import com.google.gson.annotations.SerializedName;
import com.google.gson.internal.LinkedTreeMap;

public class KialaPointDataBean {

    public KialaPointDataBean(LinkedTreeMap jsonObject){
        // An empty map copies nothing, so all fields stay null.
        if(jsonObject.size() > 0){
            initFromTreeMap(jsonObject);
        }
    }

    @SerializedName("kp_id")
    private String id;

    @SerializedName("kp_name")
    private String name;

    @SerializedName("kp_street")
    private String street;

    @SerializedName("kp_city")
    private String city;

    @SerializedName("kp_zipcode")
    private String zipcode;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getStreet() {
        return street;
    }

    public String getCity() {
        return city;
    }

    public String getZipCode() {
        return zipcode;
    }

    @Override
    public String toString() {
        // For name "N", street "S", zipcode "Z" and city "C" this gives "N, S Z" with "C" on a
        // second line. A null field prints as "null".
        return name +", "+ street +" "+ zipcode +"\n"+ city;
    }

    /**
     * Missing keys give null, and a value that is not a JSON string fails the cast.
     */
    private void initFromTreeMap(LinkedTreeMap jsonObject){
        id = (String)jsonObject.get("kp_id");
        name = (String)jsonObject.get("kp_name");
        street = (String)jsonObject.get("kp_street");
        city = (String)jsonObject.get("kp_city");
        zipcode = (String)jsonObject.get("kp_zipcode");
    }
}
