/*
 * Gson-mapped drop point data with getters only. It implements Serializable so an instance can
 * travel as an intent extra, which serializes every field it holds.
 */
package com.norsania.norsania.model.droppoint;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * A drop point found around a zip code: its id, name, address, phone, coordinates and
 * opening hours; passed to the detail screen as an intent extra.
 */
public class PointAddressBean implements Serializable {

    @SerializedName("id")
    private String id;

    @SerializedName("name")
    private String name;

    @SerializedName("street_name")
    private String streetName;

    @SerializedName("zipcode")
    private String zipcode;

    @SerializedName("city")
    private String city;

    @SerializedName("phone")
    private String phone;

    /**
     * Boxed Double, so a point whose payload lacks a coordinate keeps null rather than 0.0.
     * Unboxing it without a check throws a NullPointerException.
     */
    @SerializedName("latitude")
    private Double latitude;

    @SerializedName("longitude")
    private Double longitude;

    /**
     * Serialized along with the point, so ScheduleBean must itself be Serializable; otherwise
     * writing the extra throws a NotSerializableException whenever a schedule is present.
     */
    @SerializedName("schedule")
    private ScheduleBean schedule;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getStreetName() {
        return streetName;
    }

    public String getZipcode() {
        return zipcode;
    }

    public String getCity() {
        return city;
    }

    public String getPhone() {
        return phone;
    }

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public ScheduleBean getSchedule() {
        return schedule;
    }
}
