/*
 * Groups AdsComponent entries so they can be unsubscribed together. Each mutator reads the
 * volatile flag without locking, rechecks it inside synchronized(this), and edits or detaches the
 * lazily built HashSet there. Entries are unsubscribed only after the lock is left. unsubscribe is
 * permanent, while clear empties the set and keeps the composite usable.
 */
package subscriptions;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import failures.Failures;
import reactive.AdsComponent;

public final class CompositeSubscription implements AdsComponent {
    /**
     * Null until the first add and again after clear or unsubscribe; since it is a HashSet, a
     * repeated add is stored once.
     */
    private Set subscriptions;
    /**
     * Volatile so the unlocked early checks see writes made under the lock.
     */
    private volatile boolean unsubscribed;

    // Unsubscribes every entry, collecting failures and rethrowing them afterwards
    private static void unsubscribeAll(Collection collection) {
        if (collection == null) {
            return;
        }
        List list = null;
        Iterator it = collection.iterator();
        while (it.hasNext()) {
            try {
                ((AdsComponent) it.next()).unsubscribe();
            } catch (Throwable error) {
                if (list == null) {
                    list = new ArrayList();
                }
                list.add(error);
            }
        }
        // Receives null when every entry unsubscribed without throwing.
        Failures.throwIfAny(list);
    }

    @Override
    public boolean isUnsubscribed() {
        return this.unsubscribed;
    }

    public void add(AdsComponent ads) {
        if (ads.isUnsubscribed()) {
            return;
        }
        if (!this.unsubscribed) {
            synchronized (this) {
                if (!this.unsubscribed) {
                    if (this.subscriptions == null) {
                        this.subscriptions = new HashSet(4);
                    }
                    this.subscriptions.add(ads);
                    return;
                }
            }
        }
        // Reached only when the composite is already unsubscribed, so the late arrival is
        // unsubscribed instead of being held.
        ads.unsubscribe();
    }

    public void clear() {
        Set set;
        if (this.unsubscribed) {
            return;
        }
        synchronized (this) {
            if (this.unsubscribed || (set = this.subscriptions) == null) {
                return;
            }
            this.subscriptions = null;
        }
        // Runs outside the lock so entry callbacks never execute while this monitor is held.
        unsubscribeAll(set);
    }

    @Override
    public void unsubscribe() {
        if (this.unsubscribed) {
            return;
        }
        Set set;
        synchronized (this) {
            if (this.unsubscribed) {
                return;
            }
            this.unsubscribed = true;
            set = this.subscriptions;
            this.subscriptions = null;
        }
        unsubscribeAll(set);
    }

    public void remove(AdsComponent ads) {
        boolean remove;
        Set set;
        if (this.unsubscribed) {
            return;
        }
        synchronized (this) {
            if (!this.unsubscribed && (set = this.subscriptions) != null) {
                remove = set.remove(ads);
            } else {
                return;
            }
        }
        // Only a component that was actually in the set is unsubscribed; removing an unknown one
        // does nothing.
        if (remove) {
            ads.unsubscribe();
        }
    }
}
