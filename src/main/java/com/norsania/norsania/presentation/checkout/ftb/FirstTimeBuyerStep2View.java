/*
 * Single callback the step-two presenter uses after the address is saved.
 */
package com.norsania.norsania.presentation.checkout.ftb;

import com.norsania.norsania.presentation.BaseView;

public interface FirstTimeBuyerStep2View extends BaseView {
    void onGotoCheckout();
}
