/*
 * JSON:API resource of type "SizeRecommended" that links a product key, a size and a member key.
 * It can wrap itself in a single-resource document for serialization.
 */
package com.norsania.norsania.model.jsonApi;

import com.squareup.moshi.Json;

import moe.banana.jsonapi2.Document;
import moe.banana.jsonapi2.JsonApi;
import moe.banana.jsonapi2.ObjectDocument;
import moe.banana.jsonapi2.Resource;

@JsonApi(type = "SizeRecommended")
public class SizeRecommended extends Resource {
    @Json(name = "sizer_fk_product_pk")
    long productPk;
    @Json(name = "sizer_size")
    String size;
    @Json(name = "sizer_fk_member_pk")
    String memberPk;

    public SizeRecommended(long productPk, String size, String memberPk) {
        this.productPk = productPk;
        this.size = size;
        this.memberPk = memberPk;
    }

    /**
     * Places this resource as the primary data of a fresh ObjectDocument.
     */
    public Document<SizeRecommended> asJsonApi() {
        ObjectDocument<SizeRecommended> document = new ObjectDocument<>();
        document.set(this);
        return document;
    }
}
