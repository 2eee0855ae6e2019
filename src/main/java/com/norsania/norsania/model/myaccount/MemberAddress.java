/*
 * Holds one member address as Gson parses it from memaddress_-prefixed keys, plus a separate
 * message value. No field has a setter, so an instance keeps the values it was parsed with. The
 * class is Serializable, which its Date and String fields allow. getAddressTypeValue links an
 * address to the shared MyaccountData singleton by turning the stored address type id into its
 * display value, so it yields text only once address types have been loaded there.
 */
package com.norsania.norsania.model.myaccount;

import com.google.gson.annotations.SerializedName;
import com.norsania.norsania.model.domain.PersonalDataOption;

import java.io.Serializable;
import java.util.Date;

public class MemberAddress implements Serializable {

    @SerializedName("memaddress_PK")
    private String pk;

    @SerializedName("memaddress_city")
    private String city;

    @SerializedName("memaddress_name")
    private String name;

    @SerializedName("memaddress_phone")
    private String phone;

    @SerializedName("memaddress_street_number")
    private String streetNumber;

    @SerializedName("memaddress_state")
    private String state;

    @SerializedName("memaddress_street_name")
    private String streetName;

    @SerializedName("memaddress_street_description")
    private String streetDescription;

    @SerializedName("memaddress_street_number_description")
    private String streetNumberDescription;

    @SerializedName("memaddress_house_fraction")
    private String houseFraction;

    /**
     * Gson turns memaddress_modified into a Date, so the JSON value has to match the date handling
     * the Gson instance is set up with.
     */
    @SerializedName("memaddress_modified")
    private Date modified;

    @SerializedName("memaddress_zipcode")
    private String zipCode;

    @SerializedName("memaddress_house_floor")
    private String houseFloor;

    @SerializedName("memaddress_ref_point")
    private String refPoint;

    @SerializedName("memaddress_street_details")
    private String streetDetails;

    @SerializedName("memaddress_street_type")
    private String streetType;

    @SerializedName("memaddress_street_number_type")
    private String streetNumberType;

    /**
     * Id of the address type, matched against PersonalDataOption ids in getAddressTypeValue.
     */
    @SerializedName("memaddress_FK_adtype_PK")
    private String FKAdtypePK;

    @SerializedName("memaddress_cgc_cpf")
    private String cpf;

    @SerializedName("memaddress_district")
    private String district;

    @SerializedName("memaddress_colonia")
    private String colonia;

    @SerializedName("memaddress_lastname_1")
    private String lastName1;

    @SerializedName("memaddress_country")
    private String country;

    /**
     * Read from an unprefixed message key in the same JSON object as the address fields.
     */
    @SerializedName("message")
    private String message;

    public String getPk() {
        return pk;
    }

    public String getPhone() {
        return phone;
    }

    public String getStreetNumberType() {
        return streetNumberType;
    }

    public String getName() {
        return name;
    }

    public String getStreetNumber() {
        return streetNumber;
    }

    public String getCountry() {
        return country;
    }

    public String getFKAdtypePK() {
        return FKAdtypePK;
    }

    public String getState() {
        return state;
    }

    public String getStreetName() {
        return streetName;
    }

    public String getStreetDescription() {
        return streetDescription;
    }

    public String getStreetNumberDescription() {
        return streetNumberDescription;
    }

    public String getHouseFraction() {
        return houseFraction;
    }

    public Date getModified() {
        return modified;
    }

    public String getZipCode() {
        return zipCode;
    }

    public String getHouseFloor() {
        return houseFloor;
    }

    public String getCity() {
        return city;
    }

    public String getStreetDetails() {
        return streetDetails;
    }

    public String getStreetType() {
        return streetType;
    }

    public String getCpf() {
        return cpf;
    }

    public String getDistrict() {
        return district;
    }

    public String getMessage() {
        return message;
    }

    public String getRefPoint() {
        return refPoint;
    }

    public String getColonia() {
        return colonia;
    }

    public String getLastName1() {
        return lastName1;
    }

    /**
     * Linear search over MyaccountData.sharedInstance().getAddressTypes() for an option whose id
     * equals FKAdtypePK, returning the first match's value. It returns an empty string when no
     * option matches, when the list has not been filled yet, or when FKAdtypePK is null, because
     * equals(null) is false. Example: with options (1, Home) and (2, Work), an address whose type
     * id is 2 gives Work.
     */
    public String getAddressTypeValue() {
        for (final PersonalDataOption typeOption : MyaccountData.sharedInstance().getAddressTypes()) {
            if (typeOption.getId().equals(this.FKAdtypePK)) {
                return typeOption.getValue();
            }
        }
        return "";
    }
}
