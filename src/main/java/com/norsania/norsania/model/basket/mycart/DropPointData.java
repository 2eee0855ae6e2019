/*
 * Holds a drop-off point's id, name and address as strings. Gson can fill them through the dp_
 * keys, or the constructor can copy them by hand from an already parsed LinkedTreeMap. toString
 * joins the fields into a two-line label.
 */
package com.norsania.norsania.model.basket.mycart;

import com.google.gson.annotations.SerializedName;
import com.google.gson.internal.LinkedTreeMap;

public class DropPointData {

    /**
     * An empty map skips the copy and leaves every field null.
     */
    public DropPointData(LinkedTreeMap jsonObject){
        if(jsonObject.size() > 0){
            intinFromTreeMap(jsonObject);
        }
    }

    @SerializedName("dp_id")
    private String id;

    @SerializedName("dp_name")
    private String name;

    @SerializedName("dp_street")
    private String street;

    @SerializedName("dp_city")
    private String city;

    @SerializedName("dp_zipcode")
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


    public String getZipcode() {
        return zipcode;
    }

    @Override
    public String toString() {
        return name +", "+ street +" "+ zipcode +"\n"+ city;
    }


    /**
     * Each value is cast to String, so every dp_ entry must be a JSON string or absent. A missing
     * key leaves that field null.
     */
    private void intinFromTreeMap(LinkedTreeMap jsonObject){
        id = (String) jsonObject.get("dp_id");
        name = (String) jsonObject.get("dp_name");
        street = (String) jsonObject.get("dp_street");
        city = (String) jsonObject.get("dp_city");
        zipcode = (String) jsonObject.get("dp_zipcode");
    }


}
