/*
 * Callback used after the carrier switch and the basket summary reload both succeed.
 */
package com.norsania.norsania.presentation.checkout.ftb;

import com.norsania.norsania.presentation.BaseView;

public interface KialaWebViewView extends BaseView {
    void onCarrierChangedSuccess();
}
