package com.norsania.norsania.model.campaign;

import com.google.gson.annotations.SerializedName;

/**
 * One banner of an image-banner zone (the older form of ImageBannerRemote, same JSON keys).
 */
public class BannerData {

    @SerializedName("banner_id")
    private String bannerId;

    @SerializedName("zone_id")
    private int zoneId;

    @SerializedName("img")
    private String img;

    @SerializedName("url")
    private String url;

    public String getBannerId() {
        return bannerId;
    }

    public int getZoneId() {
        return zoneId;
    }

    public String getImg() {
        return img;
    }

    public String getUrl() {
        return url;
    }
}
