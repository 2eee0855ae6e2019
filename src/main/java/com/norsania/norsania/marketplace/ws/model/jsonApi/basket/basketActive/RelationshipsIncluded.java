/*
 * Relationship links of an included resource, reduced to a single seller id.
 */
package com.norsania.norsania.marketplace.ws.model.jsonApi.basket.basketActive;

import com.squareup.moshi.Json;

import java.util.List;

public class RelationshipsIncluded {

    @Json(name = "sellers")
    private RelationshipData sellers;

    /**
     * Returns the first seller entry's id, or null when sellers or its data list is missing or
     * empty; other entries are ignored.
     */
    public String getSellerId() {
        if (sellers != null) {
            List<RelationshipData.RelationshipTypeId> sellerIdList = sellers.getData();
            if (sellerIdList != null && !sellerIdList.isEmpty())
                return sellerIdList.get(0).getId();
            else
                return null;
        } else
            return null;
    }
}
