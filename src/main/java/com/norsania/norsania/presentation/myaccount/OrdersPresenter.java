package com.norsania.norsania.presentation.myaccount;

import com.norsania.norsania.manager.myaccount.OrdersManager;
import com.norsania.norsania.presentation.BasePresenter;
import com.norsania.norsania.ws.errors.SessionException;

import javax.inject.Inject;

public class OrdersPresenter extends BasePresenter<OrdersView> {

    @Inject
    OrdersManager mOrdersManager;

    @Inject
    OrdersPresenter() {
        super("/app/myaccount/orders");
    }

    /**
     * Gets all User orders. First executes a loading dialog, then, when finished retrieving info, gets directed to showOrders
     */
    public void getOrders() {
        executeWithProgressDialog(mOrdersManager.getOrders(),
                (l) -> getView().showOrders(l),
                (e) -> {
                    if (e instanceof SessionException) {
                        getView().onLogout();
                    }
                });
    }
}
