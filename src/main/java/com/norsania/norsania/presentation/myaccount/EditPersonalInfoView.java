/*
 * Callbacks a personal-data edit screen exposes: fill or confirm member data, hide the second
 * surname, go to SMS validation, or flag a duplicate phone.
 */
package com.norsania.norsania.presentation.myaccount;

import com.norsania.norsania.model.myaccount.MemberData;
import com.norsania.norsania.presentation.BaseView;

public interface EditPersonalInfoView extends BaseView {

    void fillUserData(MemberData user);

    void hideSecondSurnameField();

    void onUserDataUpdateSuccess(MemberData user);

    void onGoToSMSValidation();

    void showErrorUniquePhone();
}
