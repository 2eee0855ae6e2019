/*
 * Fills a VoucherSelectionHolder's view fields by looking up ids in the given view, and nulls them
 * again on unbind. Each lookup is required: a missing view or one of the wrong type fails while
 * this binding is being built, and the quoted field name is used in that error. A binding can be
 * unbound once; a second call throws.
 */
package com.norsania.norsania.ui.adapters.vouchers;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norsania.norsania.R;

public class VoucherSelectionHolder_ViewBinding implements Unbinder {

    //region Members

    private VoucherSelectionHolder target;

    //endregion

    //region Constructors

    public VoucherSelectionHolder_ViewBinding(VoucherSelectionHolder target, View source) {
        this.target = target;
        target.check = Utils.findRequiredViewAsType(source, R.id.voucher_cell_check, "field 'check'", ImageView.class);
        target.date = Utils.findRequiredViewAsType(source, R.id.voucher_cell_date, "field 'date'", TextView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.voucher_cell_name, "field 'name'", TextView.class);
        target.value = Utils.findRequiredViewAsType(source, R.id.voucher_cell_value, "field 'value'", TextView.class);
    }

    //endregion

    //region Methods

    @Override
    public void unbind() {
        VoucherSelectionHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared before its fields, which marks the binding as spent, while the
        // local copy is still used to null the views.
        this.target = null;

        target.check = null;
        target.date = null;
        target.name = null;
        target.value = null;
    }

    //endregion

}
