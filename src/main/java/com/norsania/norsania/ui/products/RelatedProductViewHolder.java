/*
 * Holds one related-product card's views and fills them from a ProductDetail. The constructor
 * binds the annotated fields to views inside itemView through ButterKnife. bindProduct then sets
 * the name, brand, image, prices and discount. The price and discount steps are skipped when the
 * ProductDetail carries no ProductBean. isTablet is kept to choose which image URL to load.
 */
package com.norsania.norsania.ui.products;

import android.graphics.Paint;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norsania.br.R;
import com.norsania.norsania.model.product.detail.ProductDetail;
import com.norsania.norsania.model.v2.product.ProductBean;
import com.norsania.norsania.utils.Utils;
import com.norsania.norsania.utils.view.images.SquareImageView;

public class RelatedProductViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.image)
    SquareImageView imageView;

    @BindView(R.id.brand)
    TextView brand;

    @BindView(R.id.name)
    TextView name;

    @BindView(R.id.old_price)
    TextView oldPrice;

    @BindView(R.id.price)
    TextView price;

    @BindView(R.id.discount_text)
    TextView discount;

    /**
     * Passed to getRelatedImageUrl to choose the image variant; set once when the holder is built.
     */
    boolean isTablet;

    public RelatedProductViewHolder(View itemView, boolean isTablet) {
        super(itemView);
        // Binding must happen here, before any bindProduct call reads the annotated view fields.
        ButterKnife.bind(this, itemView);
        this.isTablet = isTablet;
    }

    public void bindProduct(ProductDetail productDetail) {
        if (productDetail == null) {
            // A null product returns early and leaves every view showing whatever it last
            // displayed.
            return;
        }

        // BR tags are stripped before HTML parsing, so the name stays free of forced line breaks.
        name.setText(Html.fromHtml(Utils.removeBRs(productDetail.getProductName())));

        bindBrand(productDetail);

        bindImage(productDetail);

        bindPrice(productDetail.getProduct());

        bindDiscount(productDetail.getProduct());
    }

    private void bindDiscount(ProductBean productBean) {
       if (productBean == null) {
           return;
       }

       Utils.handleDiscountVisibility(productBean.getProductDiscount(), discount);
    }

    private void bindPrice(ProductBean productBean) {
        if (productBean == null) {
            return;
        }

        price.setText(Html.fromHtml(productBean.getPvs()));

        // OR-ing in STRIKE_THRU_TEXT_FLAG keeps the existing paint flags; repeating it when the
        // holder is reused leaves the bit set.
        oldPrice.setPaintFlags(oldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        oldPrice.setText(Html.fromHtml(productBean.getPvp()));
    }

    private void bindBrand(ProductDetail productDetail) {
        // The brand name is preferred and the first campaign name is the fallback; if both are
        // empty, the brand text keeps its previous value.
        if (!TextUtils.isEmpty(productDetail.getBrandName())) {
            brand.setText(Html.fromHtml(productDetail.getBrandName()));
        } else if (!TextUtils.isEmpty(productDetail.getFirstCampaignName())){
            brand.setText(Html.fromHtml(productDetail.getFirstCampaignName()));
        }
    }

    private void bindImage(ProductDetail productDetail) {
        // The URL is chosen from the product's images according to isTablet and handed to the
        // image view to load.
        String imageUrl = productDetail.getRelatedImageUrl(isTablet, productDetail.getImages());
        imageView.loadUrlImage(imageUrl);
    }
}
