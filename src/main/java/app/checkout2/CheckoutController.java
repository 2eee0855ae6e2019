/*
 * Contract a checkout screen uses to drive one payment method: it reads loading, state and event
 * streams, takes user actions through handleSolnenoAction, applies deeplink params within a scope
 * the caller supplies, and can refresh, return the payment method or report readiness.
 */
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
 * Exposes the Solneno payment's loading, state and event flows for checkout. awaitState suspends
 * until a state is available.
 */
public interface CheckoutController {

    StateFlow<Boolean> getSolnenoLoading();

    Flow<UiEvent> getSolnenoEvents();

    StateFlow<UISolnenoPaymentState> getSolnenoStateFlow();

    void refresh();

    /**
     * Suspending in the Kotlin style: the continuation comes last, and the Object return can be
     * the suspension marker rather than a result.
     */
    Object awaitState(Continuation<? super Unit> continuation);

    void applyDeeplink(CoroutineScope coroutineScope, boolean flag, CheckoutDeeplinkParams checkoutDeeplinkParams);

    void handleSolnenoAction(CheckoutAction checkoutAction);

    UISolnenoPaymentMethod getSolnenoPaymentMethod();

    boolean isReady();
}
