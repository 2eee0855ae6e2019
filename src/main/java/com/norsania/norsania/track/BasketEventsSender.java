/*
 * Fires one basket-amount event per threshold and keeps a fired flag on each EventTrigger, so a
 * threshold is reported once until reset. The triggers are checked in the order they are given to
 * the constructor.
 */
package com.norsania.norsania.track;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

class BasketEventsSender {
    private final List<EventTrigger> eventTriggers = new ArrayList<>();

    public BasketEventsSender(EventTrigger eventTrigger,
                              EventTrigger eventTrigger2,
                              EventTrigger eventTrigger3) {
        // Delegates with a null fourth trigger, which the main constructor leaves out of the list.
        this(eventTrigger, eventTrigger2, eventTrigger3, null);
    }

    public BasketEventsSender(EventTrigger eventTrigger,
                              EventTrigger eventTrigger2,
                              EventTrigger eventTrigger3,
                              EventTrigger eventTrigger4) {
        eventTriggers.add(eventTrigger);
        eventTriggers.add(eventTrigger2);
        eventTriggers.add(eventTrigger3);
        if (eventTrigger4 != null) {
            eventTriggers.add(eventTrigger4);
        }
    }

    /**
     * Walks the triggers in list order and stops at the first one whose amount the value reaches,
     * whether or not it fires. With 220, 199 and 170, a value of 205 fires the 199 event once and
     * never reaches 170, while 150 fires nothing.
     */
    public void process(Context context, double value) {
        for (EventTrigger eventTrigger : eventTriggers) {
            if (value >= eventTrigger.getAmount()) {
                if (!eventTrigger.isTriggered()) {
                    eventTrigger.getEvent().track();
                    eventTrigger.setTriggered(true);
                }
                break;
            }
        }
    }

    /**
     * Clears every flag so each threshold can fire again.
     */
    public void reset() {
        for (EventTrigger eventTrigger : eventTriggers) {
            eventTrigger.setTriggered(false);
        }
    }
}
