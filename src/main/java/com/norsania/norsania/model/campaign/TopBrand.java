/*
 * JSON:API "brands" resource exposing a numeric key and a logo URL.
 */
package com.norsania.norsania.model.campaign;

import com.norsania.norsania.utils.Utils;
import com.squareup.moshi.Json;

import moe.banana.jsonapi2.JsonApi;
import moe.banana.jsonapi2.Resource;

@JsonApi(type = "brands")
public class TopBrand extends Resource {

    @Json(name = "logo")
    private String logo;

    /**
     * Integer.valueOf parses the string resource id and throws NumberFormatException when it is
     * null or not numeric.
     */
    public int getPk() {
        return Integer.valueOf(getId());
    }

    public String getUrl() {
        return Utils.emptyIfNull(logo);
    }
}
