/*
 * Shows a RecyclerView list of only those vouchers whose availability is the string "1", each row
 * with a check icon, expiry date, and HTML-rendered type and value. The constructor and update
 * both copy the available vouchers into a new list, so later changes to the caller's list are not
 * seen. Tapping a row passes that row's voucher to the registered callback. The callback is
 * dropped when the adapter detaches from its RecyclerView, so setCallback must be called again
 * after the adapter is reattached.
 */
package com.norsania.norsania.ui.adapters.vouchers;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.norsania.norsania.R;
import com.norsania.norsania.model.basket.Voucher;

import java.util.ArrayList;
import java.util.List;

public class VoucherSelectionAdapter extends RecyclerView.Adapter<VoucherSelectionHolder> {

    //region Members

    private List<Voucher> vouchersList;
    private VoucherSelectionCallback callback;

    //endregion

    //region Methods

    public VoucherSelectionAdapter(List<Voucher> vouchers) {
        // Filtering here means adapter positions count only available vouchers, not indexes in the
        // caller's list; a null list throws NullPointerException in the loop.
        this.vouchersList = clearVouchersList(vouchers);
    }

    public void update(List<Voucher> vouchersList) {
        this.vouchersList = clearVouchersList(vouchersList);
        // The whole list is replaced at once, so only a full data-set refresh can be signalled.
        this.notifyDataSetChanged();
    }

    public void setCallback(VoucherSelectionCallback callback) {
        this.callback = callback;
    }

    @Override
    public VoucherSelectionHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VoucherSelectionHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cell_voucher, parent, false));
    }

    @Override
    public void onBindViewHolder(VoucherSelectionHolder holder, int position) {
        Voucher voucher = vouchersList.get(position);

        // The icon reflects getChecked() at bind time only, so a changed selection shows after the
        // list is updated or the row is rebound.
        holder.check.setImageResource(voucher.getChecked() ? R.drawable.check_on : R.drawable.check_off);
        holder.date.setText(voucher.getExpirationDate());
        holder.name.setText(Html.fromHtml(voucher.getType()));
        holder.value.setText(Html.fromHtml(voucher.getValue()));

        // A new listener is set on every bind and captures this row's voucher, so a recycled view
        // never reports a stale voucher; the callback is read at click time, so clicks after
        // detach are ignored.
        holder.itemView.setOnClickListener(view -> {
            if (callback != null) {
                callback.onVoucherSelected(voucher);
            }
        });
    }

    @Override
    public int getItemCount() {
        return vouchersList.size();
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        callback = null;
    }

    /////////////////////////////////////////////////////////////////////
    // AUXILIARY METHODS
    /////////////////////////////////////////////////////////////////////

    private List<Voucher> clearVouchersList(List<Voucher> vouchers) {
        List<Voucher> replaceList = new ArrayList<>();
        for (Voucher voucher : vouchers) {
            // Calling equals on the constant skips a null availability instead of throwing; any
            // value other than exactly "1" is excluded.
            if ("1".equals(voucher.getAvailable())) {
                replaceList.add(voucher);
            }
        }
        return replaceList;
    }

    //endregion

    public interface VoucherSelectionCallback {

        void onVoucherSelected(Voucher voucher);

    }
}
