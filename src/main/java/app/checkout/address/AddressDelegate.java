/*
 * Contract for the shipping address part of checkout. Actions go in through handleAction, and
 * separate flows give out delivery warnings, address state, checkout events and loading.
 * startObserving takes the coroutine scope in which an implementation collects its sources.
 */
package app.checkout.address;

import app.dalvoza.ui.DalvoZaWarningState;

import events.UiEvent;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.StateFlow;

import ui.shipping.ShippingAddressAction;
import ui.shipping.ShippingAddressState;

public interface AddressDelegate {
    void handleAction(ShippingAddressAction shippingAddressAction);

    StateFlow<DalvoZaWarningState> getDeliveryStateFlow();

    StateFlow<ShippingAddressState> getAddressStateFlow();

    Flow<UiEvent> getCheckoutStateFlow();

    StateFlow<Boolean> getLoadingStateFlow();

    boolean getShouldBlockNavigation();

    void startObserving(CoroutineScope coroutineScope);
}
