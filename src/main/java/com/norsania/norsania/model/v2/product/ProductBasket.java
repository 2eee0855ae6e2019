/*
 * An immutable basket line made through the nested Builder. It holds a quantity, the campaign and
 * product stock keys, and the campaign end date as text. Builder fields start at 0 and null, so
 * any key left unset stays 0. An end date left unset makes isStillValid return false.
 */
package com.norsania.norsania.model.v2.product;

import com.norsania.norsania.utils.DateUtils;

import kotlin.text.StringsKt;

public class ProductBasket {

    private final int mQuantity;
    private final int mCampaignPK;
    private final int mProductStockPK;
    private final String mEndCampaign;

    private ProductBasket(Builder builder) {
        mQuantity = builder.mQuantity;
        mCampaignPK = builder.mCampaignPK;
        mProductStockPK = builder.mProductStockPK;
        mEndCampaign = builder.mEndCampaign;
    }

    public boolean isStillValid() {
        // A null or blank end date (spaces only) returns false before DateUtils parses anything. A
        // set date must be in dd/MM/yyyy form.
        return mEndCampaign != null && !StringsKt.isBlank(mEndCampaign) && DateUtils.isDateStillValid(mEndCampaign, "dd/MM/yyyy", true);
    }

    public int getProductStockPK() {
        return mProductStockPK;
    }

    public int getCampaignPK() {
        return mCampaignPK;
    }

    public int getQuantity() {
        return mQuantity;
    }

    public static class Builder {
        private int mCampaignPK;
        private int mProductStockPK;
        private int mQuantity;
        private String mEndCampaign;

        public Builder setCampaign(int campaignPK) {
            mCampaignPK = campaignPK;
            return this;
        }

        public Builder setProductStock(int productStockPK) {
            mProductStockPK = productStockPK;
            return this;
        }

        public Builder setQuantity(int quantity) {
            mQuantity = quantity;
            return this;
        }

        public Builder setEndCampaign(String endCampaign) {
            mEndCampaign = endCampaign;
            return this;
        }

        /**
         * The builder's current values are copied into final fields, so setters called on the
         * builder later do not change a basket already built.
         */
        public ProductBasket build() {
            return new ProductBasket(this);
        }

    }
}
