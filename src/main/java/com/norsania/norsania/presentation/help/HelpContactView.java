/*
 * Callbacks the help contact presenter drives: sent confirmation, the order list and the email
 * prefill.
 */
package com.norsania.norsania.presentation.help;

import com.norsania.norsania.model.myaccount.orders.OrderDataBase;
import com.norsania.norsania.presentation.BaseView;

import java.util.List;

public interface HelpContactView extends BaseView {

    void onMessageSent();

    void showAllOrders(List<OrderDataBase> ordersData);

    void fillEmailField(String email);

    /**
     * Redeclared from BaseView without change.
     */
    @Override
    void showErrorMessageByCode(int errorCode);
}
