/*
 * Holds the CEP entries that Gson deserializes from a JSON object keyed under "cep", and exposes
 * them as a list.
 */
package com.norsania.norsania.model.myaccount.CEP;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public class CEPData {

    @SerializedName("cep")
    private Map<String, CEP> cepMap;

    /**
     * Always returns a new list, empty when the JSON had no "cep" object, so callers may modify it
     * without touching the map.
     */
    public List<CEP> getCepList() {

        Collection<CEP> cepList;

        if (cepMap != null) {
            cepList = cepMap.values();
        }
        else {
            cepList = new ArrayList<>();
        }

        return new ArrayList<>(cepList);
    }
}
