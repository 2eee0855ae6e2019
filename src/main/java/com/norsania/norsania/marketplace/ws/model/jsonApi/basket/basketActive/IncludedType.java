/*
 * One entry of the included array. Type and id identify the resource, its attributes come as
 * IncludedAttributes, and RelationshipsIncluded exposes the linked seller id.
 */
package com.norsania.norsania.marketplace.ws.model.jsonApi.basket.basketActive;

import com.squareup.moshi.Json;

public class IncludedType {

    @Json(name = "type")
    private String type;

    @Json(name = "id")
    private String id;

    @Json(name = "attributes")
    private IncludedAttributes includedAttributes;

    @Json(name = "relationships")
    private RelationshipsIncluded relationships;


    public String getType() { return type; }

    public String getId() { return id; }

    public IncludedAttributes getIncludedAttributes() { return includedAttributes; }

    public RelationshipsIncluded getRelationships() { return relationships; }

}
