/*
 * Screen contract adding one callback for when the order lists finish loading.
 */
package com.norsania.norsania.presentation.myaccount;

import com.norsania.norsania.presentation.BaseView;

public interface OrdersSharedView extends BaseView {

    void onAllListsFinishedLoading();
}
