package app.checkout.address;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.StateFlow;

import ui.shipping.ShippingAddressAction;

/**
 * State is exposed as StateFlows. The caller supplies the listener and the coroutine scope.
 */
public interface AddressDelegate {
    void addListener(ShippingAddressAction shippingAddressAction);

    StateFlow<Integer> getCurrentTrack();

    StateFlow<Long> getDuration();

    Flow<Unit> getEvents();

    StateFlow<Double> getProgress();

    boolean isPlaying();

    void setQueue(CoroutineScope coroutineScope);
}
