/*
 * Gson-mapped, Serializable holder for an app download link, a nested download object and a
 * service flag kept as its raw string; only the link has a setter.
 */
package com.norsania.norsania.model.myaccount;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MemberAppadrineData implements Serializable {

    /**
     * Pins the serialization id instead of letting Java compute one from the class shape;
     * serializing an instance also needs the download object's type to be Serializable.
     */
    private static final long serialVersionUID = 5872815468723852731L;

    @SerializedName("url_mobapp_download")
    private String urlMobappDownload;
    @SerializedName("download")
    private MemberAppadrineDataDownloadBean download;
    @SerializedName("service_is_active")
    private String serviceIsActive;

    public String getUrlMobappDownload() {
        return urlMobappDownload;
    }

    public void setUrlMobappDownload(String urlMobappDownload) {
        this.urlMobappDownload = urlMobappDownload;
    }

    public MemberAppadrineDataDownloadBean getDownload() {
        return download;
    }

    public String getServiceIsActive() {
        return serviceIsActive;
    }
}
