package com.norsania.norsania.model.environment;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the answer of /public/getEnvVarValue: the variable's value arrives as a String
 * under "value" (as app.api.PremiumApi reads the same endpoint); callers read it as a flag.
 */
public class EnvironmentPremiumDTO {

    @SerializedName("value")
    private String value;

    public boolean getBooleanValue() {
        return Boolean.parseBoolean(value);
    }
}
