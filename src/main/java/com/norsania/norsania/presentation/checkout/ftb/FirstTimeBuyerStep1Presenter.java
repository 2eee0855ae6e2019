package com.norsania.norsania.presentation.checkout.ftb;

import com.norsania.norsania.R;
import com.norsania.norsania.manager.MyAccountManager;
import com.norsania.norsania.model.myaccount.MemberData;
import com.norsania.norsania.model.myaccount.MyaccountData;
import com.norsania.norsania.presentation.BasePresenter;
import com.norsania.norsania.track.AirshipTrack;
import com.norsania.norsania.tracking.Watson;
import com.norsania.norsania.tracking.model.CheckoutData;
import com.norsania.norsania.tracking.model.ScreenData;
import com.norsania.norsania.utils.ABTestManager;
import com.norsania.norsania.ws.errors.ErrorCodeException;

import java.util.Map;

import javax.inject.Inject;

/**
 * Presenter for the first step of the first-time-buyer checkout. It loads and saves the required
 * member fields, and it routes phone errors either to SMS validation or to a unique-phone message.
 */
public class FirstTimeBuyerStep1Presenter extends BasePresenter<FirstTimeBuyerStep1View> {

    @Inject
    MyAccountManager myAccountManager;

    @Inject
    ABTestManager mABTestManager;

    /**
     * Stays false until checkForFtb2Experiment's callback runs. If the user submits before then,
     * onGoToNextStep receives false.
     */
    private boolean mFtb2Active;

    @Inject
    protected FirstTimeBuyerStep1Presenter() {
        super("/app/mycart/firstbuy#step1");
    }

    public void getRequiredUserData() {
        executeWithProgressDialog(myAccountManager.getRequiredUserData(), (MemberData memberData) -> getView().onRefreshForm(memberData));
    }

    public void setRequiredUserData(Map<String, String> params){
        // The trailing false and the onError handler both go to executeWithProgressDialog, so
        // failures are handled by proceedWithError instead of only the default path.
        executeWithProgressDialog(myAccountManager.setRequiredUserData(params), unused -> onRequiredUserDataSet(), this::onError, false);
    }

    /**
     * Called whenever the request to set the required user fields to the API fails.
     * @param throwable {@link Throwable} containing the error details
     */
    private void onError(Throwable throwable){
        // Only ErrorCodeException is handled here. Any other Throwable is dropped without being
        // reported or tracked.
        if(throwable instanceof ErrorCodeException){
            proceedWithError((ErrorCodeException)throwable);
        }
    }

    /**
     * This method is in charge to proceed whenever any error occurs. We receive the exception coming from the api,
     * we parse its message and give the correct view some message depending in which error occurs.
     *
     * This is important since we need to validate the user phone vs sms, but that validation happens in another step of the checkout.
     * we redirect the user to the sms validation step through the onGoToSMSValidation method of the view.
     * @param throwable {@link ErrorCodeException} the exception containing the error details
     */
    private void proceedWithError(ErrorCodeException throwable){



        // Only a response with exactly one error message is matched against phone codes. A null,
        // empty or multi-entry list falls back to the standard error.
        if(!validateThatThrowableExists(throwable)){
            showStandardError(throwable);
        }

        else if(throwable.getErrors().get(0).contains("member_phone1") && throwable.getErrors().get(0).contains("msg0600010")){
            getView().onGoToSMSValidation();
        }

        else if (throwable.getErrors().get(0).contains("member_phone1") && throwable.getErrors().get(0).contains("msg0600011")) {
            getView().showErrorUniquePhone();
        }

        else {
            showStandardError(throwable);
        }

    }

    /**
     * Method used to validate if a future response api exception follows the rule we need to proceed with an error.
     * @param throwable {@link ErrorCodeException}the api exception
     * @return true whenever we have a valid objet to proceed. False in otherway.
     */
    private boolean validateThatThrowableExists(ErrorCodeException throwable){
        // True only when the list is non-null and holds exactly one entry, which makes get(0) safe
        // for the callers.
        return ! (throwable.getErrors() == null || throwable.getErrors().isEmpty() || throwable.getErrors().size() > 1);
    }

    /**
     * Reports and tracks the given error.
     */
    private void showStandardError(ErrorCodeException throwable){
        reportError(throwable, true);
        trackError(throwable);
    }


    private void onRequiredUserDataSet() {
        // Reads mFtb2Active as it is when the save succeeds, so the experiment result must already
        // be in place for the three-step path.
        getView().onGoToNextStep(mFtb2Active);
        // Step value 2 marks personal info as done in checkout progress. Step 2 sends 3 after the
        // address is saved.
        Watson.trackCheckoutProgress(CheckoutData.Factory.createDataForPersonalInfoAndCheckout(2L, false));
    }

    public void checkForFtb2Experiment() {
        // Any failure is handled silently, which leaves mFtb2Active false and the title unchanged.
        executeSilently(mABTestManager.isSecondStepActive(), isFtb2Active -> {
            mFtb2Active = isFtb2Active;
            if (isFtb2Active) {
                getView().setTitle(R.string.ftb_1_title_3_steps);
            } else {
                getView().setTitle(R.string.ftb_1_title);
            }
        });
    }

    public void trackScreenName(){
        String memberPK = MyaccountData.sharedInstance().getMemberPK();
        AirshipTrack.trackScreen("checkout_personal");
        Watson.trackScreenData(ScreenData.Factory.createScreen("/checkout/personal", "LegacyCheckoutPersonal", memberPK, false));
    }
}
