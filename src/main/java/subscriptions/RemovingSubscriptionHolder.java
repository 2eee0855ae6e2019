/*
 * Forwards isUnsubscribed, unsubscribe and remove to a SubscriptionState it creates itself. A null
 * remove argument is rejected with IllegalArgumentException before it reaches that state.
 */
package subscriptions;

import reactive.AdsComponent;
import state.SubscriptionState;

public final class RemovingSubscriptionHolder implements AdsComponent {
    final SubscriptionState delegate = new SubscriptionState();

    @Override
    public boolean isUnsubscribed() {
        return this.delegate.isUnsubscribed();
    }

    public void remove(AdsComponent ads) {
        if (ads != null) {
            this.delegate.remove(ads);
        } else {
            throw new IllegalArgumentException("Subscription can not be null");
        }
    }

    @Override
    public void unsubscribe() {
        this.delegate.unsubscribe();
    }
}
