/*
 * Spinner adapter over a list of Reason objects that shows each reason's name and marks the row at
 * the position set with setReasonSelectedPosition. It also records the last Reason returned by
 * getItem, which ReturnProductsListAdapter reads through getReasonSelected to pick an explanation
 * text. The mark and the recorded Reason are kept separately: resetPosition clears only the mark.
 * Neither setter notifies, so marks change only when the rows are drawn again.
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
import com.norsania.norsania.model.returns.Reason;

import java.util.List;

public class ReturnReasonListAdapter extends BaseAdapter {


    private List<Reason> mListReasons;
    /**
     * null until getItem is first called; after that it is never cleared, not even by
     * resetPosition.
     */
    private Reason reasonSelected;
    /**
     * -1 matches no position, so no row is marked.
     */
    private int reasonSelectedPosition = -1;

    public ReturnReasonListAdapter(List<Reason> mListReasons) {
        this.mListReasons = mListReasons;
    }

    @Override
    public int getCount() {
        return mListReasons.size();
    }

    @Override
    public Reason getItem(int position) {
        // getItem also records the item it returns, so any call to it changes what
        // getReasonSelected reports; getView reads the list directly.
        reasonSelected = mListReasons.get(position);
        return reasonSelected;
    }

    @Override
    public long getItemId(int position) {
        // The item id is the hashCode of the Reason's id string, so Reasons with equal ids share
        // an item id.
        return mListReasons.get(position).getId().hashCode();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v;
        // A new row is inflated on every call and convertView is ignored.
        v = ((LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.cell_simple_option, null, false);
        TextView productName = v.findViewById(R.id.item_name);
        ImageView imageView = v.findViewById(R.id.image_view_selected);
        String reasonText = mListReasons.get(position).getName();
        productName.setText(reasonText);
        // Rows other than the marked one use INVISIBLE rather than GONE, so each row keeps room
        // for its mark.
        if(reasonSelectedPosition == position){
            imageView.setVisibility(View.VISIBLE);
        }else {
            imageView.setVisibility(View.INVISIBLE);
        }
        return v;
    }

    public Reason getReasonSelected() {
        return reasonSelected;
    }

    /**
     * No notify call is made, so the mark appears on the next redraw.
     */
    public void setReasonSelectedPosition(int reasonSelectedPosition) {
        this.reasonSelectedPosition = reasonSelectedPosition;
    }

    /**
     * Clears only the mark; the Reason returned by getReasonSelected stays the same.
     */
    public void resetPosition(){
        this.reasonSelectedPosition = -1;
    }
}
