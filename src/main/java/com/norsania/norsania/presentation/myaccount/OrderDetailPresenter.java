/*
 * Presenter for an order detail screen: it fetches one order by id through the account manager
 * behind a progress dialog and passes the order to the view.
 */
package com.norsania.norsania.presentation.myaccount;

import com.norsania.norsania.manager.MyAccountManager;
import com.norsania.norsania.presentation.BasePresenter;

import javax.inject.Inject;

public class OrderDetailPresenter extends BasePresenter<OrderDetailView> {


    @Inject
    MyAccountManager mAccountManager;


    @Inject
    OrderDetailPresenter() {
        super("/myaccount/orderview");
    }

    /**
     * Sets order details from ID
     *
     * @param orderId
     */
    public void setOrderDetail(long orderId) {
        // False is passed as the showBottomButtons flag.
        executeWithProgressDialog(mAccountManager.getOrder(orderId)
                , (m) -> getView().showOrderDetails(m, false));
    }

}
