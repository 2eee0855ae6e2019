/*
 * Maps one basket line, a JSON:API resource of type item, from snake_case attributes to read-only
 * fields through Moshi names. It records which offer, seller, group and category the line belongs
 * to, its quantity and price, the page context it was added from, and the nested offer details.
 */
package com.norsania.norsania.marketplace.ws.model.jsonApi.basket;

import com.norsania.norsania.marketplace.ws.model.jsonApi.basket.basketActive.DataOfferDetail;
import com.squareup.moshi.Json;

import moe.banana.jsonapi2.JsonApi;
import moe.banana.jsonapi2.Resource;

@JsonApi(type = "item")
public class BasketItemWS extends Resource {

    @Json(name = "basket_id")
    private String basketId;

    @Json(name = "offer_id")
    private String offerId;

    @Json(name = "quantity")
    private int quantity;

    /**
     * Price stays as the raw string received and is not parsed into a number here.
     */
    @Json(name = "price")
    private String price;

    @Json(name = "group_id")
    private String groupId;

    @Json(name = "seller_id")
    private String sellerId;

    /**
     * Quantity and category id are primitive ints, so unlike the string fields they can never be
     * null.
     */
    @Json(name = "category_id")
    private int categoryId;

    @Json(name = "context_type")
    private String contextType;

    @Json(name = "context_id")
    private String contextId;

    @Json(name = "context_page")
    private String contextPage;

    @Json(name = "context_source")
    private String contextSource;

    /**
     * The offer details arrive as a nested attribute object, not as a JSON:API relationship like
     * the basket's groups and items.
     */
    @Json(name = "offer_details")
    private DataOfferDetail dataOfferDetail;


    public String getBasketId() {
        return basketId;
    }

    public String getOfferId() {
        return offerId;
    }

    public int getQuantity() {
        return quantity;
    }

    public String getContextType() {
        return contextType;
    }

    public String getContextId() {
        return contextId;
    }

    public String getContextPage() {
        return contextPage;
    }

    public String getContextSource() {
        return contextSource;
    }

    public String getPrice() {
        return price;
    }

    public String getSellerId() {
        return sellerId;
    }

    public String getGroupId() {
        return groupId;
    }

    public DataOfferDetail getDataOfferDetail() {
        return dataOfferDetail;
    }

    public int getCategoryId() {
        return categoryId;
    }
}
