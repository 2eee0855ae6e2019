/*
 * Shows a member's addresses in a RecyclerView and lets the user pick one. Each row shows the
 * address type, the full address and a mark that is visible only on the row matching the adapter's
 * single selected index. Tapping a row moves that index, redraws every row and reports the chosen
 * MemberAddress through OnAddressCallback.
 */
package com.norsania.norsania.ui.myaccount.orders.returns;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norsania.norsania.R;
import com.norsania.norsania.model.myaccount.MemberAddress;
import com.norsania.norsania.ui.widget.recycler.BaseRecyclerAdapter;
import com.norsania.norsania.utils.Utils;
import com.norsania.norsania.utils.UtilsView;

import java.util.List;

public class AddressListAdapter extends BaseRecyclerAdapter<AddressListAdapter.AddressViewHolder, MemberAddress> {

    /**
     * When this is null, a row tap neither changes the selection nor reports anything.
     */
    OnAddressCallback mOnAddressCallback;
    /**
     * -1 matches no row, so no mark shows until the first tap.
     */
    private int addressSelectedPosition = -1;

    public AddressListAdapter(List<MemberAddress> list, OnAddressCallback onAddressCallback) {
        // The caller's list object is kept, not copied, so the caller can append to it and call
        // notifyDataSetChanged to show the new item.
        mDataSet = list;
        mOnAddressCallback = onAddressCallback;
    }

    @Override
    public AddressViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_return_address, parent, false);
        return new AddressViewHolder(itemView);
    }

    interface OnAddressCallback {
        void onAddressSelected(MemberAddress memberAddress);
    }

    public class AddressViewHolder extends BaseViewHolder<MemberAddress> {

        @BindView(R.id.text_view_address_type)
        TextView mTextViewAddressType;

        @BindView(R.id.text_view_address_name)
        TextView mTextViewAddressName;

        @BindView(R.id.return_place_selected)
        ImageView mImageViewPlaceSelected;

        public AddressViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void populate(MemberAddress item, int position) {
            mTextViewAddressType.setText(item.getAddressTypeValue());
            mTextViewAddressName.setText(Utils.getFullAddress(item));

            if (addressSelectedPosition == position) {
                mImageViewPlaceSelected.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE rather than GONE keeps the mark's space in the layout, so the text
                // does not shift when the selection moves.
                mImageViewPlaceSelected.setVisibility(View.INVISIBLE);
            }
        }

        @OnClick(R.id.layout_root_item)
        void onClick(View view) {
            UtilsView.blockViewShortTime(view);
            if (mOnAddressCallback == null) return;
            addressSelectedPosition = getAdapterPosition();
            // A full refresh is needed because the previously selected row must lose its mark
            // while the new row gains one.
            notifyDataSetChanged();
            MemberAddress memberAddress = getItem(addressSelectedPosition);
            mOnAddressCallback.onAddressSelected(memberAddress);
        }
    }

}
