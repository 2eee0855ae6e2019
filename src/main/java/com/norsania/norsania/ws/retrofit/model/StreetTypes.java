/*
 * Gson maps the answer's "street_types" array to the single option list.
 */
package com.norsania.norsania.ws.retrofit.model;

import com.google.gson.annotations.SerializedName;
import com.norsania.norsania.model.domain.PersonalDataOption;
import java.util.List;

/**
 * The street types the address forms offer (/select/getStreetTypes).
 */
public class StreetTypes {

    @SerializedName("street_types")
    private List<PersonalDataOption> streetTypes;

    /**
     * Returns the parsed list as is; it is null when the key is missing.
     */
    public List<PersonalDataOption> getStreetTypes() {
        return streetTypes;
    }
}
