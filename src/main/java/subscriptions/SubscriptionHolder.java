/*
 * Forwards isUnsubscribed, unsubscribe and add to its own SubscriptionState, throwing
 * IllegalArgumentException for a null add argument instead of passing it on.
 */
package subscriptions;

import reactive.AdsComponent;
import state.SubscriptionState;

public final class SubscriptionHolder implements AdsComponent {
    final SubscriptionState delegate = new SubscriptionState();

    @Override
    public boolean isUnsubscribed() {
        return this.delegate.isUnsubscribed();
    }

    public void add(AdsComponent ads) {
        if (ads != null) {
            this.delegate.add(ads);
        } else {
            throw new IllegalArgumentException("Subscription can not be null");
        }
    }

    @Override
    public void unsubscribe() {
        this.delegate.unsubscribe();
    }
}
