/*
 * Runs a stored Action at most once, on unsubscribe, by atomically swapping it for the
 * EMPTY_ACTION marker; once that marker is stored, isUnsubscribed reports true.
 */
package subscriptions;

import java.util.concurrent.atomic.AtomicReference;

import actions.Action;
import reactive.AdsComponent;

public final class ActionSubscription implements AdsComponent {

    // Stored in place of the action once unsubscribed
    static final Action EMPTY_ACTION = new Action() {
        @Override
        public void call() {
        }
    };
    /**
     * Holds the pending Action, null, or EMPTY_ACTION once unsubscribed.
     */
    final AtomicReference actionRef;

    private ActionSubscription(Action action) {
        this.actionRef = new AtomicReference(action);
    }

    public static ActionSubscription create(Action action) {
        return new ActionSubscription(action);
    }

    @Override
    public boolean isUnsubscribed() {
        return this.actionRef.get() == EMPTY_ACTION;
    }

    @Override
    public void unsubscribe() {
        Action action;
        Action empty = EMPTY_ACTION;
        // getAndSet lets only one racing caller get the original action; a null (no-arg
        // constructor) or the marker means there is nothing to call.
        if (((Action) this.actionRef.get()) == empty || (action = (Action) this.actionRef.getAndSet(empty)) == null || action == empty) {
            return;
        }
        action.call();
    }

    /**
     * Starts with null, so isUnsubscribed is false until unsubscribe swaps in the marker, and that
     * unsubscribe calls nothing.
     */
    public ActionSubscription() {
        this.actionRef = new AtomicReference();
    }
}
