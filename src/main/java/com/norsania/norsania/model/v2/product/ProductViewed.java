/*
 * Pairs a campaign and a product with an image path to record one viewed product, built through
 * the nested Builder. The campaign and product are public fields, and the image path is read
 * through a getter. Validity depends only on the campaign's end date.
 */
package com.norsania.norsania.model.v2.product;

import com.norsania.norsania.utils.DateUtils;

import kotlin.text.StringsKt;

public class ProductViewed {

    public CampaignBean mCampaignBean;
    public ProductBean mProductBean;
    private String mImagePath;

    private ProductViewed() {
    }

    private ProductViewed(Builder builder) {
        mCampaignBean = builder.campaignBean;
        mProductBean = builder.productBean;
        mImagePath = builder.imagePath;
    }


    public long getIdProduct() {
        // Without a product, the id is 0.
        if (mProductBean == null) {
            return 0;
        }

        return mProductBean.getId();
    }

    public boolean isStillValid() {
        // Checks run left to right and stop early, so a missing campaign or a null or blank end
        // date gives false without parsing. A set date must match yyyy/MM/dd HH:mm:ss, which uses
        // a 24-hour hour field.
        return mCampaignBean != null && mCampaignBean.getEndDate() != null && !StringsKt.isBlank(mCampaignBean.getEndDate()) && DateUtils.isDateStillValid(mCampaignBean.getEndDate(), "yyyy/MM/dd HH:mm:ss");
    }

    public String getImagePath() {
        return mImagePath;
    }

    public static class Builder {
        private CampaignBean campaignBean;
        private ProductBean productBean;
        private String imagePath;

        public Builder setCampaign(CampaignBean campaignBean) {
            this.campaignBean = campaignBean;
            return this;
        }

        public Builder setProduct(ProductBean productBean) {
            this.productBean = productBean;
            return this;
        }

        public Builder setImagePath(String imagePath) {
            this.imagePath = imagePath;
            return this;
        }

        public ProductViewed build() {
            return new ProductViewed(this);
        }

    }
}
