/*
 * Gson model for an autocomplete reply whose zipcode object maps integer keys to ZipCode values;
 * getZipCode reduces that map to one entry.
 */
package com.norsania.norsania.model.droppoint;

import com.google.gson.annotations.SerializedName;

import java.util.Map;
import java.util.Set;

public class AutoComplete {

    @SerializedName("zipcode")
    public Map<Integer, ZipCode> zipCodeMap;

    /**
     * A missing or empty map gives a fresh ZipCode; otherwise the method returns the value under
     * the first key the map's iterator yields.
     */
    public ZipCode getZipCode() {
        if (zipCodeMap == null || zipCodeMap.size() == 0) {
            return new ZipCode();
        } else {
            Set<Integer> zipCodeKeys = zipCodeMap.keySet();
            return zipCodeMap.get(zipCodeKeys.iterator().next());
        }
    }

}
