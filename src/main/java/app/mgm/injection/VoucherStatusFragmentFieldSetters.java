/*
 * Sets the fragment's mgmShareDelegateContract field from outside the fragment class, assigning
 * the given launcher directly.
 */
package app.mgm.injection;

import com.norsania.norsania.ui.mgm.animatedlanding.MGMVoucherStatusFragment;

import app.share2.ShareLauncher;

abstract public class VoucherStatusFragmentFieldSetters {

    public static void setMgmShareDelegate(MGMVoucherStatusFragment fragment, ShareLauncher share){
        fragment.mgmShareDelegateContract = share;
    }
}
