/*
 * Callbacks through which EditAddressPresenter delivers results to an address form: a stored
 * address to display, CEP lookup results, and confirmation that an address was added or edited.
 */
package com.norsania.norsania.presentation.myaccount;

import com.norsania.norsania.model.myaccount.CEP.CEP;
import com.norsania.norsania.model.myaccount.MemberAddress;
import com.norsania.norsania.presentation.BaseView;

import java.util.List;

public interface EditAddressView extends BaseView {
    void fillAddressData(MemberAddress memberAddress);

    void onCepInfoLoaded(List<CEP> cepList);

    void onAddressAdded(MemberAddress memberAddress);

    void onAddressEdited();
}
