/*
 * One resource object from the basket response's data array: its type and id strings, product
 * attributes, and relationship links to offers and brand. Moshi fills each field from the JSON key
 * named on it, and absent keys stay null.
 */
package com.norsania.norsania.marketplace.ws.model.jsonApi.basket.basketActive;

import com.squareup.moshi.Json;

public class ActiveBasketItem {

    @Json(name = "type")
    private String type;

    @Json(name = "id")
    private String id;

    @Json(name = "attributes")
    private AttributesSimpleProductBasket attributes;

    @Json(name = "relationships")
    private RelationshipsProduct relationships;

    public String getType() {
        return type;
    }

    public String getId() {
        return id;
    }

    public AttributesSimpleProductBasket getAttributes() {
        return attributes;
    }

    public RelationshipsProduct getRelationships() {
        return relationships;
    }
}
