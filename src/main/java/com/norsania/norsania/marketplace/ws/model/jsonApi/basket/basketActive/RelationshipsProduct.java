/*
 * Relationship links of a basket product, reduced to offer ids and a brand id.
 */
package com.norsania.norsania.marketplace.ws.model.jsonApi.basket.basketActive;

import com.squareup.moshi.Json;

import java.util.ArrayList;
import java.util.List;

public class RelationshipsProduct {

    @Json(name = "offers")
    private RelationshipData offers;

    /**
     * Mapped from the singular JSON key brand.
     */
    @Json(name = "brand")
    private RelationshipData brands;

    /**
     * Copies each offer id in order into a fresh list, which is empty rather than null when offers
     * or its data list is missing.
     */
    public List<String> getOfferIds() {
        ArrayList<String> result = new ArrayList<>();

        if (offers != null) {
            List<RelationshipData.RelationshipTypeId> offersIdList = offers.getData();

            if (offersIdList != null) {
                for (RelationshipData.RelationshipTypeId offerItem : offersIdList) {
                    result.add(offerItem.getId());
                }
            }
        }
        return result;
    }

    /**
     * Returns only the first brand's id, or null when brand data is missing or empty.
     */
    public String getBrandId() {
        if (brands == null)
            return null;

        List<RelationshipData.RelationshipTypeId> brandsList = brands.getData();

        if (brandsList == null || brandsList.isEmpty())
            return null;

        return brandsList.get(0).getId();
    }
}
