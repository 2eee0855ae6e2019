/*
 * Holds a basket-amount threshold, the event to send when that amount is reached, and a mutable
 * fired flag that starts false and is set and cleared by BasketEventsSender.
 */
package com.norsania.norsania.track;

class EventTrigger {
    private final double amount;
    private final AirshipEvent event;
    private boolean triggered;

    public EventTrigger(double amount, AirshipEvent event) {
        this.amount = amount;
        this.event = event;
    }

    public double getAmount() {
        return amount;
    }

    public AirshipEvent getEvent() {
        return event;
    }

    public boolean isTriggered() {
        return triggered;
    }

    public void setTriggered(boolean triggered) {
        this.triggered = triggered;
    }
}
