package app.checkout.pix3;

import app.checkout.pix2.UIPixPaymentMethod;
import app.checkout.pix2.UIPixPaymentState;

import events.UiEvent;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.StateFlow;

import pixui.PixUiEvent;

public interface ContentSource {
    void handlePixAction(PixUiEvent action);
    /**
     * Suspends while the Pix method is set on the basket.
     */
    Object request(Continuation<? super Unit> continuation);
    Flow<UiEvent> getPixEvents();
    StateFlow<UIPixPaymentState> getPixStateFlow();
    /**
     * Takes the scope the payment's work runs in and whether it starts at once.
     */
    void attach(CoroutineScope coroutineScope, boolean autoStart);
    StateFlow<Boolean> getPixLoading();
    UIPixPaymentMethod getPixPaymentMethod();
}
