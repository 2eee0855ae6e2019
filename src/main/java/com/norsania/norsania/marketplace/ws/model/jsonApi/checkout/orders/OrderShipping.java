/*
 * Shipping address resource for checkout orders, serialized through Moshi by the jsonapi2 library.
 * The JsonApi annotation registers it under the resource type shipping, and it extends the
 * library's Resource base class. Each field maps a snake_case JSON key to a Java field. All values
 * are strings, including number and zip code, so leading zeros and non-digit characters are kept
 * as sent.
 */
package com.norsania.norsania.marketplace.ws.model.jsonApi.checkout.orders;

import com.squareup.moshi.Json;

import moe.banana.jsonapi2.JsonApi;
import moe.banana.jsonapi2.Resource;

@JsonApi(type = "shipping")
public class OrderShipping extends Resource {

    /**
     * The fields are public and also have getters, so callers can set them directly before
     * serializing; the getters add no defaults or checks.
     */
    @Json(name = "road_type")
    public String roadType;

    @Json(name = "number")
    public String number;

    @Json(name = "number_type")
    public String numberType;

    @Json(name = "staircase")
    public String staircase;

    @Json(name = "address")
    public String address;

    @Json(name = "address_type")
    public String addressType;

    @Json(name = "floor")
    public String floor;

    /**
     * delivery_id is held as a string, not a number.
     */
    @Json(name = "delivery_id")
    public String deliveryId;

    @Json(name = "city")
    public String city;

    @Json(name = "first_name")
    public String firstName;

    @Json(name = "last_name")
    public String lastName;

    @Json(name = "phone_number")
    public String phoneNumber;

    @Json(name = "country")
    public String country;

    @Json(name = "zip_code")
    public String zipCode;

    @Json(name = "region")
    public String region;


    /**
     * Each getter returns the raw field, which is null when its key was absent.
     */
    public String getDeliveryId() {
        return deliveryId;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getAddress() {
        return address;
    }

    public String getCity() {
        return city;
    }

    public String getCountry() {
        return country;
    }

    public String getZipCode() {
        return zipCode;
    }

    public String getRegion() {
        return region;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getFloor() {
        return floor;
    }

    public String getStaircase() {
        return staircase;
    }

    public String getNumber() {
        return number;
    }

    public String getNumberType() {
        return numberType;
    }

    public String getRoadType() {
        return roadType;
    }

    public String getAddressType() {
        return addressType;
    }

}
