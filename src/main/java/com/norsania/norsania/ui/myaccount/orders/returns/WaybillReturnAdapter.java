/*
 * Lists the products of a return waybill, one cell per WaybillProduct. Each cell is inflated from
 * the product-cell layout. populate fills it with the HTML-rendered description and unit price, a
 * localized quantity label and an image loaded from a URL built on the domain's base address.
 */
package com.norsania.norsania.ui.myaccount.orders.returns;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.norsania.norsania.R;
import com.norsania.norsania.model.domain.DomainData;
import com.norsania.norsania.model.returns.WaybillProduct;
import com.norsania.norsania.ui.widget.recycler.BaseRecyclerAdapter;
import com.norsania.norsania.utils.view.images.SquareImageView;

public class WaybillReturnAdapter extends BaseRecyclerAdapter<WaybillReturnAdapter.WaybillViewHolder, WaybillProduct> {

    @Override
    public WaybillViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the cell itself; passing the parent
        // still applies its layout parameters.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_waybill_product, parent, false);
        return new WaybillViewHolder(view);
    }

    public class WaybillViewHolder extends BaseRecyclerAdapter.BaseViewHolder<WaybillProduct> {

        @BindView(R.id.textview_name)
        TextView mTextViewProductName;
        @BindView(R.id.textview_units)
        TextView mTextViewUnits;
        @BindView(R.id.textview_price)
        TextView mTextViewPrice;
        @BindView(R.id.imageview_switcher)
        SquareImageView mImageViewSwitcher;

        public WaybillViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void populate(WaybillProduct model, int position) {

            // The label is the localized prefix, a space and the quantity; for example, a prefix
            // "Quantity:" and quantity 3 give "Quantity: 3". The image view's context is used only
            // to read the string resource.
            String quantity = mImageViewSwitcher.getContext().getString(R.string.order_detail_product_quantity) + " " + model.waylineQuantity;

            // Description and unit price may contain HTML markup, which is shown as styled text
            // rather than raw tags.
            mTextViewProductName.setText(Html.fromHtml(model.waylineDescription));
            mTextViewUnits.setText(quantity);
            mTextViewPrice.setText(Html.fromHtml(model.waylineUnitPrice));

            DomainData domainData = DomainData.Instance;
            // The product's image path is appended to the base URL of the shared DomainData
            // instance.
            String productImageUrl = domainData.getUrl() + model.waylineProductImage;
            // Every "tn1.jpg" in the URL becomes "ab1.jpg", so ".../shoe_tn1.jpg" loads
            // ".../shoe_ab1.jpg"; URLs without that text are unchanged.
            productImageUrl = productImageUrl.replace("tn1.jpg", "ab1.jpg");
            mImageViewSwitcher.loadUrlImage(productImageUrl);
        }
    }
}
