/*
 * JSON:API resource of type group holding part of a basket. getItems resolves its item references
 * against the document this group was parsed from.
 */
package com.norsania.norsania.marketplace.ws.model.jsonApi.basket;

import java.util.List;

import moe.banana.jsonapi2.HasMany;
import moe.banana.jsonapi2.JsonApi;
import moe.banana.jsonapi2.Resource;

@JsonApi(type = "group")
public class BasketGroupWS extends Resource {

    private HasMany<BasketItemWS> items;

    public List<BasketItemWS> getItems() {
        return items.get(getContext());
    }
}
