/*
 * Holds the four views of one voucher cell, which ButterKnife fills when the holder is built so
 * that the adapter in the same package can set them directly.
 */
package com.norsania.norsania.ui.adapters.vouchers;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norsania.norsania.R;

public class VoucherSelectionHolder extends RecyclerView.ViewHolder {

    //region Members

    @BindView(R.id.voucher_cell_check)
    ImageView check;
    @BindView(R.id.voucher_cell_date)
    TextView date;
    @BindView(R.id.voucher_cell_name)
    TextView name;
    @BindView(R.id.voucher_cell_value)
    TextView value;

    //endregion

    //region Constructors

    public VoucherSelectionHolder(View itemView) {
        super(itemView);
        // The returned Unbinder is discarded, so these fields stay bound for the holder's whole
        // lifetime.
        ButterKnife.bind(this, itemView);
    }

    //endregion
}
