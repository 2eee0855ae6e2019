/*
 * Callbacks that FirstTimeBuyerStep1Presenter uses to refresh the form, move on, report phone
 * errors and set the title from a string resource.
 */
package com.norsania.norsania.presentation.checkout.ftb;

import com.norsania.norsania.model.myaccount.MemberData;
import com.norsania.norsania.presentation.BaseView;

public interface FirstTimeBuyerStep1View extends BaseView {
    void onRefreshForm(MemberData memberData);

    void onGoToNextStep(boolean isFtb2Active);

    void showErrorUniquePhone();

    void onGoToSMSValidation();

    void setTitle(int title);
}
