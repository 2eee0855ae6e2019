/*
 * JSON:API "member" resource whose "brands" to-many relationship is resolved against the parsed
 * document through getContext().
 */
package com.norsania.norsania.model.campaign;

import java.util.List;

import moe.banana.jsonapi2.HasMany;
import moe.banana.jsonapi2.JsonApi;
import moe.banana.jsonapi2.Resource;

@JsonApi(type = "member")
public class RelevanceMember extends Resource {

    private HasMany<TopBrand> brands;

    public List<TopBrand> getBrands() {
        return brands.get(getContext());
    }
}
