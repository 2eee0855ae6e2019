/*
 * Shows recently viewed products in a RecyclerView; each cell displays the product image, campaign
 * name, struck-through old price and current price. BaseRecyclerAdapter supplies inflation and
 * item lookup. Each holder fills its views in populate and reports image taps to the
 * OnItemClickListener given to the constructor. The @BindView and @OnClick annotations are served
 * by LastProductsAdapter$RecyclerViewHolder_ViewBinding, which fills these fields and calls
 * onLastProductImageClicked.
 */
package com.norsania.norsania.ui.adapters.showcasefragment;

import android.graphics.Paint;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norsania.norsania.R;
import com.norsania.norsania.model.v2.product.ProductViewed;
import com.norsania.norsania.ui.widget.recycler.BaseRecyclerAdapter;
import com.norsania.norsania.utils.UtilsView;
import com.norsania.norsania.utils.view.images.NonRatioImageView;
import androidx.recyclerview.widget.RecyclerView;

public class LastProductsAdapter extends BaseRecyclerAdapter<LastProductsAdapter.RecyclerViewHolder, ProductViewed> {

    private final OnItemClickListener listener;

    public LastProductsAdapter(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        View view = inflate(parent, R.layout.cell_last_product);
        return new RecyclerViewHolder(view);
    }

    public interface OnItemClickListener {
        void onItemClick(ProductViewed item);
    }

    class RecyclerViewHolder extends BaseViewHolder<ProductViewed> {

        @BindView(R.id.last_product_image)
        NonRatioImageView lastProductImageView;
        @BindView(R.id.product_old_price_textView)
        TextView productOldPriceTextView;
        @BindView(R.id.product_price_textView)
        TextView productPriceTextView;
        @BindView(R.id.product_campaign_name_textView)
        TextView productCampaignNameTextView;

        RecyclerViewHolder(View view) {
            super(view);
        }

        @Override
        public void populate(ProductViewed item, int position) {

            lastProductImageView.loadImage(item.getImagePath());

            // Name and prices are parsed as HTML, so markup or entities in them render instead of
            // appearing literally; mCampaignBean and mProductBean must be non-null.
            productCampaignNameTextView.setText(Html.fromHtml(item.mCampaignBean.getName()));
            // The strike-through flag is OR-ed into the current flags so the other paint settings
            // are kept.
            productOldPriceTextView.setPaintFlags(productOldPriceTextView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            productOldPriceTextView.setText(Html.fromHtml(item.mProductBean.getPvp()));
            productPriceTextView.setText(Html.fromHtml(item.mProductBean.getPvs()));
        }

        @OnClick(R.id.last_product_image)
        void onLastProductImageClicked(View view) {
            UtilsView.blockViewShortTime(view);
            // NO_POSITION means the holder is no longer tied to an adapter row, e.g. while its
            // item is being removed, so there is no item to report.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            ProductViewed item = getItem(getAdapterPosition());
            if (item != null && listener != null) {
                listener.onItemClick(item);
            }
        }
    }

}
