/*
 * Presenter for the help contact screen: each public method passes a manager request to
 * executeWithProgressDialog together with a success callback that forwards the result to
 * HelpContactView. The managers are field-injected, so they stay null until injection has run.
 */
package com.norsania.norsania.presentation.help;

import com.norsania.norsania.manager.ContactManager;
import com.norsania.norsania.manager.MyAccountManager;
import com.norsania.norsania.model.myaccount.MemberData;
import com.norsania.norsania.presentation.BasePresenter;

import javax.inject.Inject;

public class HelpContactPresenter extends BasePresenter<HelpContactView> {

    @Inject
    ContactManager mContactManager;

    @Inject
    MyAccountManager mAccountManager;

    @Inject
    HelpContactPresenter()
    {
        super("/app/help_contact");
    }

    public void sendClientQuestion(String name, String email, String subject, String message)
    {
        executeWithProgressDialog(mContactManager.sendQuestion(name, email, subject, message),
            response -> getView().onMessageSent());
    }

    public void getAllOrders()
    {
        executeWithProgressDialog(mAccountManager.getOrders(),
            response -> getView().showAllOrders(response));
    }

    public void getMemberData()
    {
        executeWithProgressDialog(mAccountManager.getUserData(),
            response -> {

                MemberData memberData = response.getMemberData();
                // When the user data carries no MemberData, no view method is called and the email
                // field is left as it was.
                if(memberData != null)
                {
                    getView().fillEmailField(memberData.getEmail());
                }


            });
    }
}
