/*
 * Presenter for the second first-time-buyer step. It sends the address fields to the account API,
 * and on success it records checkout progress, asks MemberManager to refresh member data and sends
 * the view on to checkout. trackScreenName reports the shipping screen to Airship and Watson.
 */
package com.norsania.norsania.presentation.checkout.ftb;

import com.norsania.norsania.manager.MemberManager;
import com.norsania.norsania.manager.MyAccountManager;
import com.norsania.norsania.model.myaccount.MyaccountData;
import com.norsania.norsania.presentation.BasePresenter;
import com.norsania.norsania.track.AirshipTrack;
import com.norsania.norsania.tracking.Watson;
import com.norsania.norsania.tracking.model.CheckoutData;
import com.norsania.norsania.tracking.model.ScreenData;

import java.util.Map;

import javax.inject.Inject;

public class FirstTimeBuyerStep2Presenter extends BasePresenter<FirstTimeBuyerStep2View> {

    @Inject
    MemberManager mMemberManager;

    @Inject
    MyAccountManager myAccountManager;

    @Inject
    protected FirstTimeBuyerStep2Presenter() {
        super("/mycart/firstbuy#step2");
    }

    public void updateMemberData() {
        mMemberManager.updateMemberData();
    }

    public void setRequiredUserAddress(Map<String, String> params) {
        // Only a success callback is passed, so this step has none of the phone-error branching
        // that step 1 does.
        executeWithProgressDialog(myAccountManager.setRequiredUserAddressData(params), (Void ignored) -> {
            // Progress value 3 follows the 2 that step 1 records after it saves the personal data.
            Watson.trackCheckoutProgress(CheckoutData.Factory.createDataForPersonalInfoAndCheckout(3L, false));
            updateMemberData();
            getView().onGotoCheckout();
        });
    }

    public void trackScreenName(){
        // The member key is read from the shared MyaccountData singleton at call time.
        String memberPK = MyaccountData.sharedInstance().getMemberPK();
        AirshipTrack.trackScreen("checkout_shipping");
        Watson.trackScreenData(ScreenData.Factory.createScreen("/checkout/shipping", "LegacyCheckoutShipping", memberPK, false));
    }
}
