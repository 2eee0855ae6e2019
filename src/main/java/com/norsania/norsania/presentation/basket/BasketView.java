/*
 * Callbacks a basket presenter uses to update its screen: an empty or filled cart, warning and
 * confirm buttons, a countdown, and popups. refreshReopenUi takes the cart, help-orders data and
 * start time in one call.
 */
package com.norsania.norsania.presentation.basket;

import com.norsania.norsania.model.basket.mycart.MyCartSummaryData;
import com.norsania.norsania.model.myaccount.help.HelpOrdersData;
import com.norsania.norsania.presentation.BaseView;

public interface BasketView extends BaseView {

    void setupWarningButton(String averageTime);

    void setupConfirmButton();

    void setupCountdown(long timeToStart);

    void showEmptyLayout();

    void setupBasketLayout(MyCartSummaryData myCartSummaryData);

    void onBasketLoaded(MyCartSummaryData myCartSummaryData);

    void showPopup(String message);

    void refreshReopenUi(MyCartSummaryData cart, HelpOrdersData helpOrders, long timeToStart);
}
