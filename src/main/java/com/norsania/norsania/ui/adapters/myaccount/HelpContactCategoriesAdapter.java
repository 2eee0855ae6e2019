/*
 * Lists help contact categories in the product size cell layout, with its availability text
 * hidden. Each row's name comes from the category's string resource id. A new row is inflated on
 * every call, and the category list is kept as the same object the caller passed in.
 */
package com.norsania.norsania.ui.adapters.myaccount;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norsania.norsania.R;
import com.norsania.norsania.ui.myaccount.help.HelpContactFragment;

import java.util.List;

public class HelpContactCategoriesAdapter extends BaseAdapter {

    private final Context context;
    private List<HelpContactFragment.Category> categories;


    public HelpContactCategoriesAdapter(Context context, List<HelpContactFragment.Category> categories) {
        this.context = context;
        this.categories = categories;
    }

    @Override
    public int getCount() {
        return categories.size();
    }

    @Override
    public HelpContactFragment.Category getItem(int position) {
        return categories.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every item reports id 0, so ids do not tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // It is inflated without a parent, so layout params on the cell's root are dropped.
        View rowView = inflater.inflate(R.layout.cell_product_size, null, false);

        TextView name = rowView.findViewById(R.id.product_size_name);
        TextView availability = rowView.findViewById(R.id.product_size_availability);
        availability.setVisibility(View.GONE);

        // setText with an int looks up a string resource, so getResourceId must return a valid
        // string id or the lookup throws.
        name.setText(getItem(position).getResourceId());

        return rowView;
    }
}
