/*
 * JSON:API resource of type "PromotionalCode", decoded with Moshi through jsonapi2. It exposes
 * voucher amount, key and description, all kept as strings.
 */
package com.norsania.norsania.model.jsonApi;

import com.squareup.moshi.Json;

import moe.banana.jsonapi2.JsonApi;
import moe.banana.jsonapi2.Resource;

@JsonApi(type = "PromotionalCode")
public class PromotionalCode extends Resource {

    @Json(name = "voucher_amount")
    String voucherAmount;

    @Json(name = "voucher_pk")
    String voucherPK;

    @Json(name = "voucher_description")
    String voucherdescription;


    public String getVoucherPK() {
        return voucherPK;
    }

    public String getVoucherAmount() {
        return voucherAmount;
    }

    public String getVoucherdescription() {
        return voucherdescription;
    }

}
