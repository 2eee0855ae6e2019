/*
 * Shows recently viewed products in a horizontal RecyclerView filled from ProductViewedCache.
 * Tapping an item calls back into this view, which opens ProductDetailActivity for that product
 * with its campaign, category and product ids. The list is filled once, when the view is
 * constructed.
 */
package com.norsania.norsania.ui.escaparate;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norsania.norsania.R;
import com.norsania.norsania.app.SectionParent;
import com.norsania.norsania.model.cache.ProductViewedCache;
import com.norsania.norsania.model.v2.product.ProductViewed;
import com.norsania.norsania.ui.adapters.showcasefragment.LastProductsAdapter;
import com.norsania.norsania.ui.common.ProductDetailActivity;
import com.norsania.norsania.utils.Utils;

public class  LastProductsView extends RelativeLayout implements LastProductsAdapter.OnItemClickListener {

    LastProductsAdapter adapter;
    RecyclerView lastProducts;

    public LastProductsView(Context context) {
        super(context);
        initUI();
    }

    private void initUI() {
        LayoutInflater.from(getContext()).inflate(R.layout.cell_escaparate_last_products_viewed, this);

        LinearLayoutManager layoutManager
                = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);

        lastProducts = findViewById(R.id.recycler_view);
        lastProducts.setLayoutManager(layoutManager);
        adapter = new LastProductsAdapter(this);
        // The cache is read only here, so products viewed later appear only when a new
        // LastProductsView is built.
        adapter.setData(ProductViewedCache.getData());

        lastProducts.setAdapter(adapter);
    }

    @Override
    public void onItemClick(ProductViewed item) {
        goToProductDetail(item);
    }

    /**
     * Assumes the product has at least one category, because the first entry is converted with
     * Integer.valueOf. An empty list or a non-numeric entry throws. The ids are cast to int, and
     * the context must be an Activity for startActivityForResult.
     */
    private void goToProductDetail(ProductViewed productViewed) {
        Intent intent = new Intent(getContext(), ProductDetailActivity.class);

        intent.putExtra("PARAM_CAMPAIGN_PK", (int) productViewed.mCampaignBean.getId());
        intent.putExtra("PARAM_CATEGORY_PK", Integer.valueOf(productViewed.mProductBean.getCategory().get(0)));
        intent.putExtra("PARAM_PRODUCT_PK", (int) productViewed.getIdProduct());
        intent.putExtra("PARAM_SUBTITLE", productViewed.mCampaignBean.getName());
        // The product name is passed through Utils.removeBRs before it goes into the extras.
        intent.putExtra("PARAM_PRODUCT_NAME", Utils.removeBRs(productViewed.mProductBean.getName()));

        // Marks Cesta as the parent section for the detail screen, which is started with request
        // code 0.
        intent.putExtra("sectionParent", SectionParent.Cesta);
        ((Activity) getContext()).startActivityForResult(intent, 0);
    }
}
