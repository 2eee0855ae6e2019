package app.checkout2;

import app.solneno.UISolnenoPaymentMethod;
import app.solneno.UISolnenoPaymentState;

import com.norsania.norsania.ui.checkout.fragments.checkout.uistates.CheckoutDeeplinkParams;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.StateFlow;

import events.UiEvent;

import tz.CheckoutAction;

/**
 * Exposes dispatcher, scope and deeplink sources for checkout. awaitState suspends until a state
 * is available.
 */
public interface CheckoutController {

    StateFlow<Boolean> getDispatcher();

    Flow<UiEvent> getDeeplink();

    StateFlow<UISolnenoPaymentState> getScope();

    void refresh();

    Object awaitState(Continuation<? super Unit> continuation);

    void applyDeeplink(CoroutineScope coroutineScope, boolean flag, CheckoutDeeplinkParams checkoutDeeplinkParams);

    void setListener(CheckoutAction checkoutAction);

    UISolnenoPaymentMethod getRepository();

    boolean isReady();
}
