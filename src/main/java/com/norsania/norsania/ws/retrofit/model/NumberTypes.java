/*
 * Gson fills the only field from the answer's "number_types" array of options.
 */
package com.norsania.norsania.ws.retrofit.model;

import com.google.gson.annotations.SerializedName;
import com.norsania.norsania.model.domain.PersonalDataOption;
import java.util.List;

/**
 * The house-number types the address forms offer (/select/getNumberTypes).
 */
public class NumberTypes {

    @SerializedName("number_types")
    private List<PersonalDataOption> numberTypes;

    /**
     * Returns the list as parsed; it is null if the answer lacked that key.
     */
    public List<PersonalDataOption> getNumberTypes() {
        return numberTypes;
    }
}
