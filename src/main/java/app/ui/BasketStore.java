/*
 * Carries one-off checkout UI events from senders to a collector through a channel. setEventError
 * wraps an error as a ShowError event and hands it to send, and getEvents exposes the channel as a
 * flow.
 */
package app.ui;

import app.errors.ApiError;

import events.UiEvent;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public final class BasketStore implements CheckoutActions {
    /**
     * Capacity 0 with SUSPEND makes a rendezvous channel: each send waits until a collector takes
     * the event, so nothing is buffered or dropped.
     */
    private final Channel<UiEvent> channel = ChannelKt.Channel(0, BufferOverflow.SUSPEND, null);
    /**
     * receiveAsFlow hands each event to just one collector, not to all of them.
     */
    private final Flow<UiEvent> events = FlowKt.receiveAsFlow(this.channel);

    @Override
    public Object setEventError(ApiError apiError, boolean dismissible, int messageRes, Continuation<? super Unit> continuation) {
        Object result = send(new UiEvent.ShowError(messageRes, apiError, dismissible), continuation);
        // Passes the suspended marker through so the caller suspends; otherwise reports completion
        // as Unit.
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }

    public final Flow<UiEvent> getEvents() {
        return this.events;
    }

    public final Object send(UiEvent uiEvent, Continuation<? super Unit> continuation) {
        Object result = this.channel.send(uiEvent, continuation);
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }
}
