/*
 * Contract a host implements: two loginNewUser overloads, one taking a Member, plus three setters
 * named after the association fragments.
 */
package com.norsania.norsania.ui.facebook;

import com.norsania.norsania.model.login.Member;

public interface AssociationCallbacks {

    void loginNewUser(Member loginResponse);

    void loginNewUser();

    void setAssociateAfterQuestionFragment();

    void setAssociateFragment();

    void setQuestionAssociateFragment();
}
