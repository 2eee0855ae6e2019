package com.norsania.norsania.presentation.returns;

import com.norsania.norsania.model.returns.ReturnCost;
import com.norsania.norsania.model.returns.ReturnOrderSummary;
import com.norsania.norsania.presentation.BaseView;

/**
 * What OrderReturnProductsPresenter calls on its screen (OrderReturnProductsActivity): the order's
 * returnable products once loaded, and the return cost after each change of the selection.
 */
public interface OrderReturnProductsView extends BaseView {

    void setReturnOrderData(ReturnOrderSummary returnOrder);

    void setReturnCost(ReturnCost returnCost);
}
