/*
 * Loads voucher and promotion data through MyAccountManager and passes it to
 * VouchersPromotionsView. Error codes for this screen are tracked before the base error handling
 * runs.
 */
package com.norsania.norsania.presentation.vouchers;

import com.norsania.norsania.manager.MyAccountManager;
import com.norsania.norsania.presentation.BasePresenter;
import com.norsania.norsania.track.GATrack;
import com.norsania.norsania.ws.errors.ErrorException;

import javax.inject.Inject;

public class VouchersPromotionsPresenter extends BasePresenter<VouchersPromotionsView> {

    public static final String TAG = "VouchersPromotionsPresenter";

    @Inject
    MyAccountManager myAccountManager;

    @Inject
    VouchersPromotionsPresenter() {
        super("/app/myaccount/vouchers");
    }

    public void getVouchersData() {
        // getView() is read inside the lambda, so the view is looked up when the result arrives,
        // not when the request starts.
        executeWithProgressDialog(myAccountManager.getVouchersAndPromosData(), vouchersAndPromotionsData -> getView().onSetupVouchersAndPromos(vouchersAndPromotionsData));
    }

    @Override
    protected void reportError(Throwable e) {

        // Only ErrorException messages go to GATrack, under the same path given to super(). Every
        // error, tracked or not, still reaches super.reportError.
        if(e instanceof ErrorException)
            GATrack.getInstance().trackErrorCode("/app/myaccount/vouchers", e.getMessage());

        super.reportError(e);
    }
}
