/*
 * Collects CEP lookup parameters (state, city, street, district, cep, page) into a string map
 * under fixed keys, through chained setters that each return the same builder. build() hands out
 * that map for use as request parameters.
 */
package com.norsania.norsania.model.myaccount.CEP;

import java.util.HashMap;
import java.util.Map;

public class CEPBuilder {

    private static final String PARAM_STATE = "state";
    private static final String PARAM_CITY = "city";
    private static final String PARAM_STREET = "street";
    private static final String PARAM_DISTRICT = "district";
    private static final String PARAM_CEP = "cep";
    private static final String PARAM_PAGE = "page";

    /**
     * Setting the same parameter twice keeps only the last value. A null value is stored as is,
     * because HashMap accepts null.
     */
    private final Map<String, String> fields = new HashMap<>();

    public CEPBuilder state(String state) {
        return put(PARAM_STATE, state);
    }

    public CEPBuilder city(String city) {
        return put(PARAM_CITY, city);
    }

    public CEPBuilder street(String street) {
        return put(PARAM_STREET, street);
    }

    public CEPBuilder district(String district) {
        return put(PARAM_DISTRICT, district);
    }

    public CEPBuilder cep(String cep) {
        return put(PARAM_CEP, cep);
    }

    public CEPBuilder page(String page) {
        return put(PARAM_PAGE, page);
    }

    /**
     * Returns the builder's own map, not a copy, so setter calls made afterwards on the same
     * builder still change a map that was already returned.
     */
    public Map<String, String> build() {
        return this.fields;
    }

    private CEPBuilder put(String key, String value) {
        fields.put(key, value);
        return this;
    }
}
