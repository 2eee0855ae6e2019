/*
 * Declares what the checkout card payment section must offer on top of the two delegates it
 * extends: dispose, loading and card state flows, the current agreement settings and new-card
 * method, a handler for card actions, a way to clear the chosen installment, and selection tied to
 * a coroutine scope.
 */
package app.checkout.viewmodel;

import com.norsania.norsania.ui.checkout.delegates.card.uistates.CardAction;
import com.norsania.norsania.ui.checkout.delegates.paymentmethods.uistates.UIPaymentMethodAction;

import app.checkout.payment.AgreementPaymentDelegate;

import checkout.card.NewCardPaymentDelegate;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.StateFlow;

import events.UiEvent;

import payment.agreement.UIAgreementPaymentMethod;

import payment2.NewCardPaymentMethod;

import ui.payment.CardPaymentState;

/**
 * Joins the agreement and new-card payment delegates into one contract: getError gives the error
 * events, getUpdates the payment method the card section picks.
 */
public interface CardPaymentDelegate extends AgreementPaymentDelegate, NewCardPaymentDelegate {
    void dispose();

    Flow<UiEvent> getError();

    StateFlow<Boolean> getLoading();

    UIAgreementPaymentMethod getSettings();

    StateFlow<CardPaymentState> getStateFlow();

    NewCardPaymentMethod getStatus();

    Flow<UIPaymentMethodAction> getUpdates();

    void handleAction(CardAction action);

    /**
     * Suspend function as seen from Java: it returns the COROUTINE_SUSPENDED marker when it
     * suspends, otherwise its result, and the caller must pass that marker upward.
     */
    Object clearInstallmentSelection(Continuation<? super Unit> continuation);

    void setSelected(CoroutineScope coroutineScope, boolean selected);
}
