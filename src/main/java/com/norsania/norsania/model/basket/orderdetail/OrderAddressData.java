/*
 * Gson bean for an order's delivery address, made Parcelable so it can cross Android component
 * boundaries. Besides its getters, it builds a printable two-line address. It writes and reads its
 * nine fields to a Parcel in one fixed order.
 */
package com.norsania.norsania.model.basket.orderdetail;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class OrderAddressData implements Parcelable {

    @SerializedName("ordel_PK")
    private int pk;

    @SerializedName("ordel_name")
    private String name;

    @SerializedName("ordel_street_name")
    private String streetName;

    @SerializedName("ordel_street_type")
    private String streetType;

    @SerializedName("ordel_street_number")
    private String streetNumber;

    @SerializedName("ordel_zipcode")
    private String zipcode;

    @SerializedName("ordel_city")
    private String city;

    @SerializedName("ordel_state")
    private String state;

    @SerializedName("ordel_country")
    private String country;


    public int getPK() {
        return pk;
    }

    public String getName() {
        return name;
    }

    public String getStreetName() {
        return streetName;
    }

    public String getStreetType() {
        return streetType;
    }

    public String getStreetNumber() {
        return streetNumber;
    }

    public String getZipCode() {
        return zipcode;
    }

    public String getCity() {
        return city;
    }

    public String getState() {
        return state;
    }

    public String getCountry() {
        return country;
    }

    /**
     * Line one holds the street type, name and number; line two holds the zipcode, the city and
     * the state in parentheses. The street type and number are left out when they are null or the
     * literal string "false".
     */
    public String getAddressCompleted() {
        String streetTypeDisplay = "";
        String streetNumberDisplay = "";

        if (streetType != null) {
            if (!streetType.equals("false"))
                streetTypeDisplay += streetType + " ";
        }

        if (streetNumber != null) {
            if (!streetNumber.equals("false"))
                streetNumberDisplay += ", " + streetNumber;
        }

        // For streetType "Av", streetName "X", streetNumber "5", zipcode "01000", city "C" and
        // state "S", the result is "Av X, 5", a line break, then "01000 C (S)". With streetNumber
        // "false", the first line is just "Av X". A null name, zipcode, city or state prints as
        // "null".
        return streetTypeDisplay + streetName + streetNumberDisplay + "\n" + zipcode + " " + city + " (" + state + ")";
    }

    public OrderAddressData() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of these writes must match the reads in the Parcel constructor exactly. A new
        // field has to go in the same position in both.
        dest.writeInt(this.pk);
        dest.writeString(this.name);
        dest.writeString(this.streetName);
        dest.writeString(this.streetType);
        dest.writeString(this.streetNumber);
        dest.writeString(this.zipcode);
        dest.writeString(this.city);
        dest.writeString(this.state);
        dest.writeString(this.country);
    }

    protected OrderAddressData(Parcel in) {
        this.pk = in.readInt();
        this.name = in.readString();
        this.streetName = in.readString();
        this.streetType = in.readString();
        this.streetNumber = in.readString();
        this.zipcode = in.readString();
        this.city = in.readString();
        this.state = in.readString();
        this.country = in.readString();
    }

    public static final Parcelable.Creator<OrderAddressData> CREATOR = new Parcelable.Creator<OrderAddressData>() {
        @Override
        public OrderAddressData createFromParcel(Parcel source) {
            return new OrderAddressData(source);
        }

        @Override
        public OrderAddressData[] newArray(int size) {
            return new OrderAddressData[size];
        }
    };
}
