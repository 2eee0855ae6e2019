package com.norsania.norsania.model.droppoint;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * Opening hours of a drop point: one text a day, or one for Monday to Friday and one for
 * Saturdays (mondayToFriday null when kept a day at a time).
 */
public class ScheduleBean implements Serializable {

    @SerializedName("monday")
    private String monday;

    @SerializedName("tuesday")
    private String tuesday;

    @SerializedName("wednesday")
    private String wednesday;

    @SerializedName("thursday")
    private String thursday;

    @SerializedName("friday")
    private String friday;

    @SerializedName("saturday")
    private String saturday;

    @SerializedName("sunday")
    private String sunday;

    @SerializedName("monday_to_friday")
    private String mondayToFriday;

    @SerializedName("saturdays")
    private String saturdays;

    public String getMonday() {
        return monday;
    }

    public String getTuesday() {
        return tuesday;
    }

    public String getWednesday() {
        return wednesday;
    }

    public String getThursday() {
        return thursday;
    }

    public String getFriday() {
        return friday;
    }

    public String getSaturday() {
        return saturday;
    }

    public String getSunday() {
        return sunday;
    }

    public String getMondayToFriday() {
        return mondayToFriday;
    }

    public String getSaturdays() {
        return saturdays;
    }
}
