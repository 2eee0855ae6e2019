/*
 * Loads, adds and edits a member's addresses and looks up CEP data for an address form. Each
 * public request hands a MyAccountManager or CEPDataManager call to executeWithProgressDialog,
 * together with a callback that passes the result to the EditAddressView. The three managers
 * arrive by field injection after the constructor runs. Because of this, the request methods
 * depend on injection having finished before they are called.
 */
package com.norsania.norsania.presentation.myaccount;

import android.text.TextUtils;

import com.norsania.norsania.manager.CEPDataManager;
import com.norsania.norsania.manager.MemberManager;
import com.norsania.norsania.manager.MyAccountManager;
import com.norsania.norsania.model.myaccount.MemberAddress;
import com.norsania.norsania.model.myaccount.MemberBean;
import com.norsania.norsania.model.myaccount.MemberDataAddressBuilder;
import com.norsania.norsania.presentation.BasePresenter;

import java.util.Map;

import javax.inject.Inject;

public class EditAddressPresenter extends BasePresenter<EditAddressView> {

    @Inject
    MemberManager mMemberManager;

    @Inject
    MyAccountManager mAccountManager;

    @Inject
    CEPDataManager mCepDataManager;

    @Inject
    EditAddressPresenter() {
        super("/app/myaccount/myaddress");
    }

    public void updateMemberData() {
        mMemberManager.updateMemberData();
    }

    public void fillAddressData(String addressPk) {
        // Fetches the whole user record rather than a single address, then selects the address by
        // pk once the data arrives.
        executeWithProgressDialog(mAccountManager.getUserData(),
                memberBean -> onMemberDataLoaded(addressPk, memberBean));
    }

    public void addUserAddress(MemberDataAddressBuilder params) {
        // The builder is converted to a parameter map before the request is started. The
        // MemberAddress returned by the call is forwarded to onAddressAdded.
        Map<String, String> paramsMap = params.build();
        executeWithProgressDialog(mAccountManager.addUserAddress(paramsMap),
                memberAddress -> getView().onAddressAdded(memberAddress));
    }

    public void editUserAddress(MemberDataAddressBuilder params) {
        Map<String, String> paramsMap = params.build();
        executeWithProgressDialog(mAccountManager.editUserAddress(paramsMap),
                response -> getView().onAddressEdited());
    }

    public void getCepInfo(String cep) {
        // Only the CEP list inside the returned data reaches the view.
        executeWithProgressDialog(mCepDataManager.getCepInfo(cep),
                cepData -> getView().onCepInfoLoaded(cepData.getCepList()));
    }

    /**
     * When no address matches the pk, the view receives nothing, so the form stays as it was.
     */
    private void onMemberDataLoaded(String addressPk, MemberBean memberBean) {
        MemberAddress memberAddress = getAddress(addressPk, memberBean);
        if (memberAddress != null) {
            getView().fillAddressData(memberAddress);
        }
    }

    /**
     * Linear search that returns the first address whose pk equals the given one according to
     * TextUtils.equals. That method treats two nulls as equal, so a null pk matches an address
     * with a null pk. The result is null when nothing matches.
     */
    private static MemberAddress getAddress(String pk, MemberBean memberBean) {
        for (MemberAddress address : memberBean.getAddressList()) {
            if (TextUtils.equals(pk, address.getPk())) {
                return address;
            }
        }
        return null;
    }

}
