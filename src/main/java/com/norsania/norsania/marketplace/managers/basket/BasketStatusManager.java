package com.norsania.norsania.marketplace.managers.basket;

import com.norsania.norsania.di.component.AppComponent;
import com.norsania.norsania.marketplace.model.basket.Basket;
import com.norsania.norsania.utils.L;

import java.util.Calendar;

import javax.inject.Inject;

import rx.Subscription;

/**
 * Derives basket status from item presence and timestamps in milliseconds since the epoch held as
 * strings.
 */
public class BasketStatusManager {

    private static final String TAG = BasketStatusManager.class.getCanonicalName();

    @Inject
    BasketCounter mBasketCounter;

    public BasketStatusManager(AppComponent appComponent) {
        appComponent.inject(this);
    }

    public boolean existsBasket(Basket basket) {
        return basket != null && getCurrentStatusOf(basket).exists();
    }

    /**
     * This method will return the {@link BasketStatus} corresponding to the argument basket,
     * deduced by getting the current time and checking the reservation time.
     *
     * @param basket with reservation time
     * @return the basket status
     */
    public BasketStatus getCurrentStatusOf(Basket basket) {
        // Order matters: an empty basket is EMPTY regardless of times, and a live reservation wins
        // over expiry.
        if (thereAreNoItemsInBasket(basket)) {
            return BasketStatus.createEmpty();
        } else if (isBlocked(basket)) {
            return BasketStatus.createBlocked();
        } else if (isExpired(basket)) {
            return BasketStatus.createExpired();
        } else {
            // A basket neither reserved nor expired, including one whose times fail to parse,
            // falls through to RELEASED.
            return BasketStatus.createReleased();
        }
    }

    private boolean thereAreNoItemsInBasket(Basket basket) {
        return basket.getBasketGroups() == null || basket.getBasketGroups().isEmpty();
    }

    /**
     * Check the remaining reservation time to set blocked.
     *
     * @return true if the basket has a valid reservation,
     * false if the reservation time has run out.
     */
    private boolean isBlocked(Basket basket) {
        Calendar reservedTime;
        try {
            reservedTime = getReservedCalendarFor(basket);
        } catch (NumberFormatException e) {
            L.LOGE(TAG, e.getMessage());
            // An unparsable reservation time counts as not blocked instead of propagating the
            // error.
            return false;
        }
        // Blocked while now is strictly earlier than the reservation limit.
        return getNowCalendar().before(reservedTime);
    }

    /**
     * Check the reservation time to set expired.
     * @return true if the basket has expired false otherwise.
     */
    private boolean isExpired(Basket basket) {
        Calendar expiredTime;
        try {
            expiredTime = getExpiredCalendarFor(basket);
        } catch (NumberFormatException e) {
            L.LOGE(TAG, e.getMessage());
            // An unparsable expiration time counts as not expired.
            return false;
        }
        // Expired only once the expiration time is strictly in the past.
        return expiredTime.before(getNowCalendar());
    }

    private Calendar getNowCalendar(){
        return Calendar.getInstance();
    }

    /**
     * Obtains the phisical time of reservation limit.
     */
    private Calendar getReservedCalendarFor(Basket basket){
        long reservationTime = getReservationTime(basket);
        Calendar reservedCalendar = Calendar.getInstance();
        reservedCalendar.setTimeInMillis(reservationTime);
        return reservedCalendar;
    }

    /**
     * Obtains the phisical time at wich this object expired.
     */
    private Calendar getExpiredCalendarFor(Basket basket){
        long expiredTime = getExpirationTime(basket);
        Calendar expiredCalendar = Calendar.getInstance();
        expiredCalendar.setTimeInMillis(expiredTime);
        return expiredCalendar;
    }

    /**
     * Obtain a long with the millis in the limit of the reservation,
     */
    private long getReservationTime(Basket basket) {
        // Long.parseLong throws NumberFormatException for null, empty or non-numeric strings;
        // callers catch it.
        return Long.parseLong(basket.getReservationTime());
    }

    /**
     * Obtain a long with the millis at wich this object expires,
     */
    private long getExpirationTime(Basket basket) {
        return Long.parseLong(basket.getExpirationTime());
    }

    /**
     * Attaches to the running counter, or completes at once with EMPTY when none is running.
     */
    public Subscription register(BasketCounter.BasketCounterCallback basketStatus) {
        return mBasketCounter.register(basketStatus);
    }

    public void removeBasket() {
        mBasketCounter.remove();
    }
}
