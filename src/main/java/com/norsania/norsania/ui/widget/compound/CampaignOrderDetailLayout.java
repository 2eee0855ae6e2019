/*
 * Shows the order card for one campaign: campaign name, shipment date, a partners notice and one
 * row per ordered product. setOrderData fills in the name. It then searches the shared basket cart
 * summary for the expedition whose first product has the same campaign key as the order's first
 * product, and that expedition's delivery type shows or hides the partners notice. setProducts
 * inflates and appends one row per item. Premium products switch to a fixed image and hide their
 * size, units and the card's shipment date.
 */
package com.norsania.norsania.ui.widget.compound;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norsania.norsania.R;
import com.norsania.norsania.model.basket.BasketData;
import com.norsania.norsania.model.basket.mycart.OrderExpedition;
import com.norsania.norsania.model.basket.orderdetail.OrderExpeditionData;
import com.norsania.norsania.model.common.basketorder.CommonOrderProductData;
import com.norsania.norsania.model.domain.DomainData;
import com.norsania.norsania.model.v2.product.CampaignBean;
import com.norsania.norsania.ui.myaccount.premium.PremiumService;
import com.norsania.norsania.utils.view.images.SquareImageView;

import java.util.List;

public class CampaignOrderDetailLayout extends LinearLayout {

    /**
     * Visible only for drop-ship or marketplace deliveries, and left as inflated when no matching
     * expedition is found.
     */
    @BindView(R.id.layout_norsania_partners)
    LinearLayout mLayoutNorsaniaPartners;

    @BindView(R.id.textview_name)
    TextView mTextviewName;

    @BindView(R.id.textview_campaign_shipment_date)
    TextView mTextviewCampaignShipmentDate;

    @BindView(R.id.linearlayout_shipment_date_layout)
    LinearLayout mLinearlayoutShipmentDateLayout;

    @BindView(R.id.textview_partners)
    TextView mTextviewPartners;

    public CampaignOrderDetailLayout(Context context) {
        super(context);
        initializeViews(context);
    }

    public CampaignOrderDetailLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initializeViews(context);
    }

    public CampaignOrderDetailLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initializeViews(context);
    }

    /**
     * This four-argument LinearLayout constructor exists only from API level 21.
     */
    public CampaignOrderDetailLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initializeViews(context);
    }

    /**
     * Inflates the views in the layout.
     *
     * @param context the current context for the view.
     */
    private void initializeViews(Context context) {
        // Passing this view as root attaches the inflated children to it, so binding against the
        // returned view finds every bound id.
        View view = LayoutInflater.from(context).inflate(R.layout.compound_campaign_order_detail, this);
        ButterKnife.bind(this, view);
    }


    /**
     * Sets the text on the TextView indicating the campaign delivery date
     *
     * @param date A string object representing the date of the campaign delivery
     */
    public void setDeliveryDate(String date) {
        mTextviewCampaignShipmentDate.setText(date);
    }


    /**
     * Sets the campaign name and the partners section on the card
     *
     * @param orderExpeditionData The object data used to fill the info on the card
     */
    public void setOrderData(OrderExpeditionData orderExpeditionData) {
        mTextviewName.setText(orderExpeditionData.getOrderData().getCampaignName());
        setupNorsaniaPartners(orderExpeditionData);
    }

    /**
     * Displays a message if the campaign is a marketplace or dropship sale
     *
     * @param orderExpeditionData The object data used to fill the info on the card
     */
    private void setupNorsaniaPartners(OrderExpeditionData orderExpeditionData) {
        // The delivery type comes from the BasketData singleton rather than from the argument, so
        // the cart summary must already be loaded.
        List<OrderExpedition> list = BasketData.sharedInstance().getMyCartSummaryData().getOrdersExpeditions();

        OrderExpedition orderExpedition = null;

        // The first expedition whose first campaign product has the same campaign key as the
        // order's first product wins. For example, order key 42 selects the first expedition whose
        // first product also carries 42.
        for (int i = 0; i < list.size(); i++) {
            OrderExpedition expedition = BasketData.sharedInstance().getMyCartSummaryData().getOrdersExpeditions().get(i);
            if (expedition.getCampaignProducts().get(0).getOrdlineFKCampaignPK() == orderExpeditionData.getOrderProducts().get(0).getOrdlineFKCampaignPK()) {
                orderExpedition = BasketData.sharedInstance().getMyCartSummaryData().getOrdersExpeditions().get(i);
                break;
            }
        }

        if (orderExpedition != null) {
            String typeCampaign = orderExpedition.getDeliveryType();
            // Matching ignores case, so a value such as drop_ship also counts; a null delivery
            // type matches neither name and hides the notice.
            boolean marketplaceOrDropship = CampaignBean.Typology.DROP_SHIP.name().equalsIgnoreCase(typeCampaign) ||
                    CampaignBean.Typology.MARKETPLACE.name().equalsIgnoreCase(typeCampaign);

            mLayoutNorsaniaPartners.setVisibility(marketplaceOrDropship ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Sets a list of products within the order
     *
     * @param orderProducts list of objects products to populate de model
     */
    public void setProducts(List<CommonOrderProductData> orderProducts) {
        // Rows are appended after existing children, and nothing is removed first.
        for (CommonOrderProductData product : orderProducts) {
            // Inflating without a parent ignores the layout parameters on the row's root, so
            // addView later gives the row this layout's default parameters.
            LinearLayout productLayout = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.cell_order_detail_product, null, false);
            SquareImageView photo = productLayout.findViewById(R.id.order_detail_item_list_item_photo);
            // Comparing the index with the last position leaves the final row without a trailing
            // divider.
            if (orderProducts.indexOf(product) == orderProducts.size() - 1) {
                productLayout.findViewById(R.id.divider).setVisibility(View.GONE);
            }
            TextView size = productLayout.findViewById(R.id.order_detail_item_list_item_size);
            TextView units = productLayout.findViewById(R.id.order_detail_item_list_item_units);


            // A premium product hides the card-level shipment date, not just its own row, so one
            // premium item removes the date for the whole card.
            if (PremiumService.isPremiumProduct(product.getOrdlineFKCampaignPK())) {
                mTextviewCampaignShipmentDate.setVisibility(GONE);
                size.setVisibility(GONE);
                units.setVisibility(GONE);
                photo.loadResourceImage(R.drawable.premium_product);
            } else {
                // The image URL is the domain base plus the thumbnail path, with every occurrence
                // of tn1.jpg replaced, so a path ending in 123_tn1.jpg loads 123_ab1.jpg instead.
                String photoPath = DomainData.Instance.getUrl() + product.getProdfImgpathTn1();
                photoPath = photoPath.replace("tn1.jpg", "ab1.jpg");
                photo.loadUrlImage(photoPath);
            }

            TextView name = productLayout.findViewById(R.id.order_detail_item_list_item_name);
            name.setText(Html.fromHtml(product.getOrdlineDescription()));

            // Size and units text are set for premium rows too, where those views stay hidden.
            size.setText(getContext().getString(R.string.order_detail_product_size) + " " + product.getProdfWebsize());

            units.setText(getContext().getString(R.string.order_detail_product_quantity) + " " + product.getOrdlineQuantityOrdered());

            TextView price = productLayout.findViewById(R.id.order_detail_item_list_item_price);
            price.setText(Html.fromHtml(product.getOrdlineTotal()));
            this.addView(productLayout);
        }
    }
}
