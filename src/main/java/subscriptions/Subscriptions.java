/*
 * Static factories for AdsComponent: fromAction wraps an Action in a new ActionSubscription, and
 * empty returns one shared instance that reports itself unsubscribed and ignores unsubscribe.
 */
package subscriptions;

import actions.Action;
import reactive.AdsComponent;

public abstract class Subscriptions {

    private static final EmptySubscription EMPTY = new EmptySubscription();

    public static AdsComponent fromAction(Action action) {
        return ActionSubscription.create(action);
    }

    public static AdsComponent empty() {
        return EMPTY;
    }

    // Always reports itself as already unsubscribed
    static final class EmptySubscription implements AdsComponent {
        @Override
        public boolean isUnsubscribed() {
            return true;
        }

        @Override
        public void unsubscribe() {
        }
    }
}
