/*
 * Callback contract for an order list's loading start, loading finish and exceptions.
 */
package com.norsania.norsania.marketplace.view.myaccount.orders;

public interface OrderListListener {

    void onStartLoadingData();

    void onLoadingDataProcessFinished();

    boolean onException(Exception exception);
}
