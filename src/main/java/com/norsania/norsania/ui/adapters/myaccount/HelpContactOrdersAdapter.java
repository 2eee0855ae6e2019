/*
 * Lists orders as rows in the product size cell layout, with the availability text hidden. The
 * adapter owns its list, which starts empty and is replaced only through refreshData, which then
 * notifies the view. A null entry or the shared empty order shows a fixed not-related text, and
 * any other order shows its key and campaign name.
 */
package com.norsania.norsania.ui.adapters.myaccount;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norsania.norsania.R;
import com.norsania.norsania.model.myaccount.orders.OrderDataBase;

import java.util.ArrayList;
import java.util.List;

public class HelpContactOrdersAdapter extends BaseAdapter {

    private final Context context;
    /**
     * Owned by the adapter: refreshData copies entries into it, so later changes to the caller's
     * list are not seen.
     */
    private final List<OrderDataBase> orders;

    /**
     * Default constructor
     * @param context context
     */
    public HelpContactOrdersAdapter(Context context) {
        this.context = context;
        orders = new ArrayList<>();
    }

    @Override
    public int getCount() {
        return orders.size();
    }

    @Override
    public OrderDataBase getItem(int position) {
        return orders.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rowView = inflater.inflate(R.layout.cell_product_size, null, false);

        OrderDataBase order = getItem(position);

        TextView name = rowView.findViewById(R.id.product_size_name);
        TextView availability = rowView.findViewById(R.id.product_size_availability);
        availability.setVisibility(View.GONE);

        // emptyOrder is compared by identity, so only that shared instance, not an equal copy,
        // gets the not-related text.
        if(order == null || order == OrderDataBase.emptyOrder) {
            name.setText(R.string.help_contact_notrelatedtoorder);
        } else {
            // For example, key 123 with campaign name Summer shows "123 - Summer".
            name.setText(order.getOrderPk() + " - " + order.getCampaignName());
        }

        return rowView;
    }

    /**
     * Set orders data
     * @param orders new orders
     */
    public void refreshData(List<OrderDataBase> orders) {
        // Cleared first, so a null argument makes addAll throw and leaves the list empty.
        this.orders.clear();
        this.orders.addAll(orders);
        // The notify comes after the new contents are in place, so the redraw reads the full list.
        notifyDataSetChanged();
    }
}
