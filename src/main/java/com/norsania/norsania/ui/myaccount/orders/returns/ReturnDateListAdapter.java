/*
 * Adapter for a list of date strings that shows one row per string and marks the row whose index
 * equals the selected position. The owner sets that position with setDateSelectedPosition; because
 * the setter does not notify, the mark moves only when the rows are drawn again. The adapter reads
 * the list it was given each time, so later changes to that list show on the next redraw.
 */
package com.norsania.norsania.ui.myaccount.orders.returns;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.norsania.norsania.R;

import java.util.List;

public class ReturnDateListAdapter extends BaseAdapter {


    private List<String> mDatesList;
    /**
     * -1 matches no index, so no row is marked until a position is set.
     */
    private int dateSelectedPosition = -1;

    public ReturnDateListAdapter(List<String> mDatesList) {
        this.mDatesList = mDatesList;
    }

    @Override
    public int getCount() {
        return mDatesList.size();
    }

    @Override
    public String getItem(int position) {
        return mDatesList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the string's hashCode, so two equal date strings get the same item id.
        return mDatesList.get(position).hashCode();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v;
        // A new row is inflated on each call and convertView is ignored; because the root is null,
        // the row gets no layout params from the parent.
        v = ((LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.cell_simple_option, null, false);
        TextView productName = v.findViewById(R.id.item_name);
        ImageView imageView = v.findViewById(R.id.image_view_selected);
        String dateText = getItem(position);
        productName.setText(dateText);
        // Rows other than the selected one use INVISIBLE rather than GONE, so each row keeps the
        // space of its mark and the text stays aligned.
        if(dateSelectedPosition == position){
            imageView.setVisibility(View.VISIBLE);
        }else {
            imageView.setVisibility(View.INVISIBLE);
        }
        return v;
    }

    /**
     * Does not call notifyDataSetChanged, so the mark moves only on the next redraw; -1 clears it.
     */
    public void setDateSelectedPosition(int dateSelectedPosition) {
        this.dateSelectedPosition = dateSelectedPosition;
    }
}
