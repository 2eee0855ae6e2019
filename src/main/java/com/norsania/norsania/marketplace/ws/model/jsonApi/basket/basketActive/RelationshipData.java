/*
 * Generic relationship wrapper whose data key holds a list of type and id pairs;
 * RelationshipsIncluded and RelationshipsProduct read ids out of it.
 */
package com.norsania.norsania.marketplace.ws.model.jsonApi.basket.basketActive;

import com.squareup.moshi.Json;

import java.util.List;

public class RelationshipData {

    public static class RelationshipTypeId {

        @Json(name = "type")
        private String type;

        @Json(name = "id")
        private String id;

        public String getType() {
            return type;
        }

        public String getId() {
            return id;
        }
    }

    /**
     * Null when the key is absent, so callers check this list for null and emptiness.
     */
    @Json(name = "data")
    private List<RelationshipTypeId> data;

    public List<RelationshipTypeId> getData() {
        return data;
    }
}
