package com.norsania.norsania.model.droppoint;

import com.google.gson.annotations.SerializedName;

/**
 * A zip code found by the drop-point autocomplete, with the coordinates the drop points are
 * looked up around.
 */
public class ZipCode {

    @SerializedName("latitude")
    private Float latitude;

    @SerializedName("longitude")
    private Float longitude;

    public Float getLatitude() {
        return latitude;
    }

    public Float getLongitude() {
        return longitude;
    }
}
