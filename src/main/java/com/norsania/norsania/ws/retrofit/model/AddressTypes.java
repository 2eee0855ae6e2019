/*
 * Gson reads the answer's "address_types" array into the only field, a list of options.
 */
package com.norsania.norsania.ws.retrofit.model;

import com.google.gson.annotations.SerializedName;
import com.norsania.norsania.model.domain.PersonalDataOption;
import java.util.List;

/**
 * The address types the address forms offer (/select/getAddressTypes).
 */
public class AddressTypes {

    @SerializedName("address_types")
    private List<PersonalDataOption> addressTypes;

    /**
     * Returns the parsed list unchanged; it is null when the key was absent from the answer.
     */
    public List<PersonalDataOption> getAddressTypes() {
        return addressTypes;
    }
}
