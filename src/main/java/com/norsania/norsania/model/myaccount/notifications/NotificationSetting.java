/*
 * Holds one notification preference read from JSON by Gson. Its getters expose the display text
 * and analytics labels. The enabled flag is the only field with a setter, so it is the only value
 * callers can change after parsing.
 */
package com.norsania.norsania.model.myaccount.notifications;

import com.google.gson.annotations.SerializedName;

public class NotificationSetting {

    /**
     * The JSON key "frequency" is stored in code, so getCode returns the frequency value.
     */
    @SerializedName("frequency")
    private String code;

    @SerializedName("labelAnalytics")
    private String labelAnalytics;

    @SerializedName("actionAnalytics")
    private String actionAnalytics;

    @SerializedName("title")
    private String title;

    @SerializedName("description")
    private String description;

    /**
     * Read from the JSON key "status". When that key is absent, the primitive keeps its default of
     * false.
     */
    @SerializedName("status")
    private boolean enabled;

    public String getCode() {
        return code;
    }

    public String getLabelAnalytics() {
        return labelAnalytics;
    }

    public String getActionAnalytics() {
        return actionAnalytics;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
