/*
 * Shows a horizontal strip of products related to one product. newInstance stores the product PK
 * in the arguments, and onCreate reads it back to fetch a RelatedProducts from
 * ProductsData.Instance. Once the view exists, the RecyclerView gets a horizontal layout manager,
 * a divider decoration and, when related products were found, an adapter whose taps open
 * ProductDetailActivity. The lookup happens only in onCreate, so the strip shows what ProductsData
 * held at that point.
 */
package com.norsania.norsania.ui.products;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.norsania.norsania.R;
import com.norsania.norsania.app.SectionParent;
import com.norsania.norsania.model.product.RelatedProducts;
import com.norsania.norsania.model.product.detail.ProductDetail;
import com.norsania.norsania.model.v2.ProductsData;
import com.norsania.norsania.ui.base.BaseFragment;
import com.norsania.norsania.ui.common.ProductDetailActivity;
import com.norsania.norsania.ui.widget.recycler.RelatedProductsDividerDecoration;

/**
 * Fragment to display related products
 */
public class RelatedProductsFragment extends BaseFragment {

    /**
     * Argument key under which newInstance stores the product PK and extractBundleData reads it.
     */
    public static final String EXTRA_PRODUCT_PK = "extra_product_pk";

    @BindView(R.id.related_products_list)
    RecyclerView mRelatedProductsRecyclerView;

    private RelatedProducts relatedProducts;

    public static RelatedProductsFragment newInstance(long productPK) {
        RelatedProductsFragment relatedProductsFragment = new RelatedProductsFragment();
        Bundle bundle = new Bundle();
        bundle.putLong(EXTRA_PRODUCT_PK, productPK);
        relatedProductsFragment.setArguments(bundle);
        return relatedProductsFragment;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Done in onCreate so relatedProducts is set before onViewCreated builds the adapter.
        extractBundleData();
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_related_products, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initUi needs mRelatedProductsRecyclerView already bound, so it runs after
        // super.onViewCreated.
        initUi();
    }

    private void extractBundleData() {
        // Arguments must be present, which newInstance ensures; a missing key gives PK 0.
        long productPK = getArguments().getLong(EXTRA_PRODUCT_PK, 0);
        relatedProducts = ProductsData.Instance.getRelatedProducts(productPK);
    }

    private void initUi() {
        setupRecyclerView();
        setupAdapter();
    }

    private void setupRecyclerView() {
        // Horizontal and not reversed, so related products run left to right.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        mRelatedProductsRecyclerView.setLayoutManager(linearLayoutManager);
        // The divider spacing comes from the related_products_divider_width dimension, converted
        // to whole pixels.
        mRelatedProductsRecyclerView.addItemDecoration(
                new RelatedProductsDividerDecoration(
                        getActivity(),
                        DividerItemDecoration.VERTICAL,
                        getResources().getDimensionPixelOffset(R.dimen.related_products_divider_width)));
    }

    private void setupAdapter() {
        if (relatedProducts == null) {
            // With no related products, no adapter is set and the list stays empty.
            return;
        }

        // The adapter's tablet flag is the inverse of isMobileMode().
        RelatedProductsAdapter mAdapter = new RelatedProductsAdapter(relatedProducts.getProducts(), !isMobileMode()) {
            @Override
            protected void onProductClicked(ProductDetail item) {
                // The campaign and product ids are longs narrowed to int by the casts; values
                // beyond int range would wrap.
                startActivity(ProductDetailActivity
                        .createIntent(getContext(),
                                (int)(item.getProduct().getCampaignID()),
                                0,
                                (int)(item.getProduct().getId()),
                                SectionParent.Cesta,
                                true));
            }
        };

        mRelatedProductsRecyclerView.setAdapter(mAdapter);
    }
}
