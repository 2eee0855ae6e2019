/*
 * Callbacks DropPointPresenter uses: a progress layer before each request, the postcode address
 * list, a delivery-updated notice, and one error callback shared by both requests.
 */
package com.norsania.norsania.presentation.droppoint;

import com.norsania.norsania.model.base.ErrorMessage;
import com.norsania.norsania.model.droppoint.PointAddressBean;
import com.norsania.norsania.presentation.BaseView;

import java.util.List;

public interface DropPointView extends BaseView {

    void showLayerInProgress();

    void showAddressesFromPostCode(List<PointAddressBean> addressList);

    void onAutoCompleteError(ErrorMessage errorMessage);

    void onDeliveryAddressUpdated();
}
