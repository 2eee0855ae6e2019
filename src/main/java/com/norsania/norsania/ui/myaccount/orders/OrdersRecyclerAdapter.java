/*
 * Turns a mixed list of Objects into three kinds of rows: plain orders (OrderMultiCampaign),
 * expedition entries (OrderExpeditionMultiCampaign), and a header for any other object.
 * getItemViewType picks the type from the item's runtime class, and onCreateViewHolder inflates
 * the matching cell. Both order holders fill the id, campaign name, date and a localized status
 * text from the shared OrderDataBase fields. Clicks are sent to CallbackAdapter, chosen by holder
 * class, which the fragment implements.
 */
package com.norsania.norsania.ui.myaccount.orders;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.norsania.norsania.R;
import com.norsania.norsania.model.myaccount.orders.OrderDataBase;
import com.norsania.norsania.model.myaccount.orders.OrderExpeditionMultiCampaign;
import com.norsania.norsania.model.myaccount.orders.OrderMultiCampaign;
import com.norsania.norsania.model.myaccount.orders.OrderStatus;
import com.norsania.norsania.ui.common.date.DateFormatter;
import com.norsania.norsania.ui.widget.recycler.BaseRecyclerAdapter;
import com.norsania.norsania.utils.Utils;
import androidx.recyclerview.widget.RecyclerView;

public class OrdersRecyclerAdapter extends BaseRecyclerAdapter<BaseRecyclerAdapter.BaseViewHolder, Object> {


    /**
     * Also the fallback type for any item that is not one of the two order classes.
     */
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ORDER = 1;
    private static final int TYPE_MULTI_CAMPAIGN_ORDER = 2;
    private CallbackAdapter mCallback;
    /**
     * Used by every order row to format the creation date, so it must be non-null whenever order
     * rows are shown.
     */
    private DateFormatter dateFormatter;
    private Context mContext;

    public OrdersRecyclerAdapter(Context context, DateFormatter dateFormatter) {
        mContext = context;
        this.dateFormatter = dateFormatter;
    }

    @Override
    public BaseRecyclerAdapter.BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        BaseRecyclerAdapter.BaseViewHolder viewHolder;
        switch (viewType) {
            case TYPE_ORDER:
                View orderView = inflate(parent, R.layout.cell_orders);
                viewHolder = new OrderViewHolder(orderView);
                break;
            case TYPE_MULTI_CAMPAIGN_ORDER:
                View multiCampaignView = inflate(parent, R.layout.cell_orders_multicampaign);
                viewHolder = new ExpeditionOrderViewHolder(multiCampaignView);
                break;
            // Any view type outside the two order types falls through to a header cell.
            case TYPE_HEADER:
            default:
                View headerView = inflate(parent, R.layout.cell_order_multicampaign_header);
                viewHolder = new HeaderViewHolder(headerView);
                break;
        }
        return viewHolder;

    }

    @Override
    public int getItemViewType(int position) {
        int type;
        Object object = getItem(position);

        // Any other object, including null, becomes a header row, because instanceof is false for
        // null.
        if(object instanceof OrderMultiCampaign) {
            type = TYPE_ORDER;
        } else if(object instanceof OrderExpeditionMultiCampaign) {
            type = TYPE_MULTI_CAMPAIGN_ORDER;
        } else type = TYPE_HEADER;

        return type;
    }

    public void setCallback(CallbackAdapter callback) {
        mCallback = callback;
    }

    public interface CallbackAdapter {

        void goToOrder(OrderMultiCampaign order);

        void goToOrderMultiCampaign(OrderExpeditionMultiCampaign order);
    }

    /**
     * Shared by plain and expedition rows. populate casts to OrderDataBase, so every item shown in
     * this holder must be of that type or the cast throws.
     */
    class OrderViewHolder extends BaseRecyclerAdapter.BaseViewHolder<Object> implements
            View.OnClickListener {

        @BindView(R.id.textView_order_id)
        TextView mTextViewOrderId;

        @BindView(R.id.textview_order_name)
        TextView mTextViewName;

        @BindView(R.id.textview_order_date)
        TextView mTextViewDate;

        @BindView(R.id.textview_order_state)
        TextView mTextViewState;


        public OrderViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void populate(Object object, int position) {

            OrderDataBase item = (OrderDataBase) object;
            if (item != null) {
                mTextViewOrderId.setText(String.valueOf(item.orderPk));
                if (item.campaignName != null) {
                    // Campaign names are rendered as HTML; a null name sets empty text so a
                    // recycled row does not keep the previous name.
                    mTextViewName.setText(Html.fromHtml(item.campaignName));
                } else {
                    mTextViewName.setText("");
                }
                if (item.orderCreated != null) {
                    // Formatted with the year by the injected DateFormatter; a null date clears
                    // the text for the same recycling reason.
                    mTextViewDate.setText(dateFormatter.formatWithYear(item.orderCreated));
                } else {
                    mTextViewDate.setText("");
                }
                String statusDescription = getStatusDescription(item);
                // The status text goes through Utils.cleanOrderStateHtml before it is rendered as
                // HTML.
                mTextViewState.setText(Html.fromHtml(Utils.cleanOrderStateHtml(statusDescription)));
            }

        }

        @Override
        public void onClick(View v) {

            // With no callback registered, taps are ignored.
            if (mCallback == null) {
                return;
            }

            // A click at NO_POSITION during a layout change is ignored; the cast relies on
            // plain-order rows only holding OrderMultiCampaign.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            // Reads the item at the holder's current adapter position, not the position it was
            // bound with, so the order is still correct after items shift.
            final OrderMultiCampaign order = (OrderMultiCampaign) getItem(getAdapterPosition());
            mCallback.goToOrder(order);
        }

    }

    /**
     * Same cell fields and populate as a plain order; only the tap differs, reading the item as an
     * OrderExpeditionMultiCampaign and calling goToOrderMultiCampaign.
     */
    class ExpeditionOrderViewHolder extends OrderViewHolder {


        public ExpeditionOrderViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void onClick(View v) {

            if (mCallback == null) {
                return;
            }

            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            final OrderExpeditionMultiCampaign order = (OrderExpeditionMultiCampaign) getItem(getAdapterPosition());
            mCallback.goToOrderMultiCampaign(order);
        }
    }

    /**
     * Header cells have fixed content, so populate leaves them as inflated.
     */
    private class HeaderViewHolder extends BaseRecyclerAdapter.BaseViewHolder<Object> {

        public HeaderViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void populate(Object object, int position) {
            // Nothing to do here
        }

    }

    /**
     * Builds a lookup key from statusTracking, prefixed with "PB-" when isPremiumBrasilOrder() is
     * true, so the same tracking value V maps to "PB-V" or "V". A status that OrderStatus.from
     * recognises shows its localized label; UNKNOWN falls back to the order's own
     * getStatusDescription().
     */
    private String getStatusDescription(OrderDataBase order) {
        final String STATUS_SEPARATOR = "-";
        final String STATUS_PB = "PB";

        String result;
        String prefix = "";
        if(order.isPremiumBrasilOrder()) {
            prefix = STATUS_PB+STATUS_SEPARATOR;
        }
        OrderStatus status = OrderStatus.from(prefix + order.statusTracking);
        if(status != OrderStatus.UNKNOWN) {
            result = mContext.getString(status.getLabelId());
        } else {
            result = order.getStatusDescription();
        }
        return result;

    }
}
