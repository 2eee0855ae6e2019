/*
 * Fetches the data for one chosen voucher through BasketManager and returns it to
 * VouchersSelectionView via onVoucherSelected.
 */
package com.norsania.norsania.presentation.vouchers;

import com.norsania.norsania.manager.BasketManager;
import com.norsania.norsania.presentation.BasePresenter;

import javax.inject.Inject;

public class VouchersSelectionPresenter extends BasePresenter<VouchersSelectionView> {

    @Inject
    BasketManager mBasketManager;

    @Inject
    public VouchersSelectionPresenter() {
        super("/app/myaccount/voucher_selection");
    }

    public void selectVoucherData(int voucherId) {
        // The voucherId goes unchanged to getVouchersData, and no range or existence check happens
        // here.
        executeWithProgressDialog(mBasketManager.getVouchersData(voucherId), vouchersData -> getView().onVoucherSelected(vouchersData));
    }
}
