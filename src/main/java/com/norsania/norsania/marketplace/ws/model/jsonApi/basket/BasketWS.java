/*
 * JSON:API resource of type basket holding its state and its expiration and reservation times as
 * raw strings, plus its groups. getGroups resolves the group references against the parsed
 * document, and each group then resolves its own items the same way.
 */
package com.norsania.norsania.marketplace.ws.model.jsonApi.basket;

import com.squareup.moshi.Json;

import java.util.List;

import moe.banana.jsonapi2.HasMany;
import moe.banana.jsonapi2.JsonApi;
import moe.banana.jsonapi2.Resource;

@JsonApi(type = "basket")
public class BasketWS extends Resource {

    @Json(name = "state")
    private String state;

    @Json(name = "expiration_time")
    private String expirationTime;

    @Json(name = "reservation_time")
    private String reservationTime;

    private HasMany<BasketGroupWS> groups;

    public String getExpirationTime() {
        return expirationTime;
    }

    public String getReservationTime() {
        return reservationTime;
    }

    public String getState() {
        return state;
    }

    public List<BasketGroupWS> getGroups() {
        return groups.get(getContext());
    }
}
