/*
 * Callback contract for voucher selection: VouchersSelectionPresenter calls onVoucherSelected with
 * the VouchersData fetched for the chosen id.
 */
package com.norsania.norsania.presentation.vouchers;

import com.norsania.norsania.model.basket.VouchersData;
import com.norsania.norsania.presentation.BaseView;

public interface VouchersSelectionView extends BaseView{

    void onVoucherSelected(VouchersData vouchersData);
}
