/*
 * Callbacks an order detail screen exposes: render an order bean, with or without bottom buttons,
 * and react to the order being reopened.
 */
package com.norsania.norsania.presentation.myaccount;

import com.norsania.norsania.model.basket.orderdetail.OrderDetailBean;
import com.norsania.norsania.presentation.BaseView;

public interface OrderDetailView extends BaseView {

    void onOrderReopen();

    void showOrderDetails(OrderDetailBean orderDetailBean, boolean showBottomButtons);

}
