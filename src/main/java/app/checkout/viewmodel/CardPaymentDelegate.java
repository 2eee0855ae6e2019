package app.checkout.viewmodel;

import actions.PaymentAction;

import app.checkout.payment.AgreementPaymentDelegate;

import checkout.card.NewCardPaymentDelegate;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.StateFlow;

import payment.agreement.AgreementPaymentMethod;

import payment2.NewCardPaymentMethod;

/**
 * Joins the agreement and new-card payment delegates into one contract. getError returns a raw
 * StateFlow, so its element type is not checked.
 */
public interface CardPaymentDelegate extends AgreementPaymentDelegate, NewCardPaymentDelegate {
    void dispose();

    StateFlow getError();

    StateFlow<Boolean> getLoading();

    AgreementPaymentMethod getSettings();

    Flow<Unit> getStateFlow();

    NewCardPaymentMethod getStatus();

    Flow<Unit> getUpdates();

    void handleAction(PaymentAction action);

    Object refresh(Continuation<? super Unit> continuation);

    void setSelected(CoroutineScope coroutineScope, boolean selected);
}
