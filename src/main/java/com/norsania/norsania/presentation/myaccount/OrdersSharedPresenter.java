package com.norsania.norsania.presentation.myaccount;

import com.norsania.norsania.presentation.BasePresenter;

import javax.inject.Inject;

public class OrdersSharedPresenter extends BasePresenter<OrdersSharedView> {

    /**
     * Counts across calls and is never reset, so a presenter instance covers only one round of
     * loading.
     */
    private int orderListsFinishedLoading = 0;

    /**
     * Empty because each fragment does its own tracking.
     */
    private static final String TRACKING_ALREADY_IN_FRAGMENTS = "";

    @Inject
    public OrdersSharedPresenter() {
        super(TRACKING_ALREADY_IN_FRAGMENTS);
    }

    /**
     * Increments the value indicating how many lists of orders have already fully loaded their data from the server.
     * If all lists have finished loading, the listener onAllListsFinishedLoading is triggered
     * @param maxNumberOfFragments the maximum amount of fragment that will represent an order list.
     */
    public void incrementOrderListFinishedLoading(int maxNumberOfFragments) {
        orderListsFinishedLoading ++;

        // Uses >= rather than ==, so every call from the limit onward fires the callback again.
        // With a limit of 2, the second and third calls both trigger it.
        if (allListsFinishedLoading(maxNumberOfFragments)) {
            getView().onAllListsFinishedLoading();
        }
    }

    private boolean allListsFinishedLoading(int maxNumberOfFragments) {
        return orderListsFinishedLoading >= maxNumberOfFragments;
    }

}
