/*
 * Callback contract for the voucher and promotion screen: VouchersPromotionsPresenter passes each
 * loaded VouchersAndPromotionsData to onSetupVouchersAndPromos.
 */
package com.norsania.norsania.presentation.vouchers;

import com.norsania.norsania.model.basket.VouchersAndPromotionsData;
import com.norsania.norsania.presentation.BaseView;

public interface VouchersPromotionsView extends BaseView{

    void onSetupVouchersAndPromos(VouchersAndPromotionsData vouchersAndPromotionsData);

}
