/*
 * Screen contract for showing an untyped list of orders and reacting to logout.
 */
package com.norsania.norsania.presentation.myaccount;

import com.norsania.norsania.presentation.BaseView;

import java.util.List;

public interface OrdersView extends BaseView {

    void showOrders(List<Object> data);

    void onLogout();
}
