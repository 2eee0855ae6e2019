/*
 * Shows a list of order installment options in an AdapterView, one row per entry. Each row gets a
 * new simple option cell, and its label is the entry's toString text. The list is kept as the same
 * object the caller passed in.
 */
package com.norsania.norsania.ui.adapters.checkout;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norsania.norsania.R;
import com.norsania.norsania.model.basket.mycart.OrderInstallments;

import java.util.List;

public class ParcelAdapter extends BaseAdapter {

    private final Context context;
    private final List<OrderInstallments> items;


    public ParcelAdapter(Context context, List<OrderInstallments> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is cut to an int and then widened to long, so only its low 32 bits reach the
        // list; a null id throws when intValue is called.
        return ((OrderInstallments) getItem(position)).getId().intValue();
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // No convertView is reused, so every call inflates a new row; parent only supplies layout
        // params, and the row is not attached to it.
        View rowView = inflater.inflate(R.layout.cell_simple_option, parent, false);

        TextView name = rowView.findViewById(R.id.item_name);

        name.setText(((OrderInstallments)getItem(position)).toString());

        return rowView;
    }
}
