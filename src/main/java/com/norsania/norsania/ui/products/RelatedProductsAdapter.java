/*
 * Feeds a RecyclerView of related products. It inflates one layout_related_product row per holder,
 * binds the ProductDetail at each position, and forwards row taps to onProductClicked, which
 * subclasses supply. A null list gives zero items instead of failing.
 */
package com.norsania.norsania.ui.products;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.norsania.norsania.R;
import com.norsania.norsania.model.product.detail.ProductDetail;

import java.util.List;

public abstract class RelatedProductsAdapter extends RecyclerView.Adapter<RelatedProductViewHolder> {

    private List<ProductDetail> mProductDetails;
    private boolean isTablet;

    public RelatedProductsAdapter(List<ProductDetail> productDetails, boolean isTablet) {
        this.mProductDetails = productDetails;
        this.isTablet = isTablet;
    }

    @Override
    public RelatedProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed for layout params, but attachToRoot is false because the
        // RecyclerView adds the row itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_related_product, parent, false);

        // Each holder gets the adapter's isTablet flag so its image choice matches the device
        // mode.
        return new RelatedProductViewHolder(v, isTablet);
    }

    @Override
    public void onBindViewHolder(RelatedProductViewHolder holder, int position) {
        ProductDetail productDetail = mProductDetails.get(position);
        holder.bindProduct(productDetail);

        // The listener is set again on each bind, so a recycled row reports the product now at its
        // position, captured by the lambda.
        holder.itemView.setOnClickListener(view -> onProductClicked(productDetail));
    }

    protected abstract void onProductClicked(ProductDetail item);

    @Override
    public int getItemCount() {
        return mProductDetails == null ? 0 : mProductDetails.size();
    }
}
