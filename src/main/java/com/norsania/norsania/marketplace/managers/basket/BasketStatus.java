package com.norsania.norsania.marketplace.managers.basket;

import com.norsania.norsania.utils.L;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Class holding the status of Basket Timer. The status is part of the basket response.
 */
@Singleton
public class BasketStatus {

    private static final String TAG = BasketStatus.class.getCanonicalName();

    /**
     * Source-only marker for int status arguments; it adds no runtime check.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface STATUS {
    }

    /**
     * The numeric order of these codes defines the upgrade sequence, so they must stay consecutive
     * and EMPTY must be the largest.
     */
    private static final int BLOCKED = 0;
    private static final int RELEASED = 1;
    private static final int EXPIRED = 2;
    private static final int EMPTY = 3;

    public static final String BLOCKED_NAME = "BLOCKED";
    public static final String RELEASED_NAME = "RELEASED";
    public static final String EXPIRED_NAME = "EXPIRED";
    public static final String NO_BASKET_NAME = "NO BASKET";

    @Inject
    public BasketStatus() {
        // Injected instances always start BLOCKED.
        mStatus = BLOCKED;
    }

    private int mStatus;

    /**
     * Creates a new instance with the given init state
     *
     * @param status the init state
     */
    protected BasketStatus(@STATUS int status) {
        mStatus = status;
    }

    /**
     * @return Instance of BasketStatus with init state EMPTY
     */

    public static BasketStatus createEmpty() {
        return new BasketStatus(EMPTY);
    }

    /**
     * @return Instance of BasketStatus with init state BLOCKED
     */
    public static BasketStatus createBlocked() {
        return new BasketStatus(BLOCKED);
    }

    /**
     * @return Instance of BasketStatus with init state EXPIRED
     */

    public static BasketStatus createExpired() {
        return new BasketStatus(EXPIRED);
    }

    /**
     * @return Instance of BasketStatus with init state RELEASED
     */
    public static BasketStatus createReleased() {
        return new BasketStatus(RELEASED);
    }


    /**
     * Basket exists
     */
    public boolean exists() {
        // Every status except EMPTY counts as an existing basket.
        return !(mStatus == EMPTY);
    }

    /**
     * Basket status is {@link #BLOCKED}.
     */
    public boolean isBlocked() {
        return mStatus == BLOCKED;
    }

    /**
     * Basket status is {@link #EXPIRED}.
     */
    public boolean isExpired() {
        return mStatus == EXPIRED;
    }

    /**
     * Basket status is {@link #RELEASED}.
     */
    public boolean isReleased() {
        return mStatus == RELEASED;
    }


    /**
     * Moves the Basket status to the next stage, always following this order:
     * {@link #BLOCKED} -> {@link #RELEASED} -> {@link #EXPIRED} -> {@link #EMPTY}
     *
     * @return {@link BasketStatus} instance to allow a fluent API
     */
    public BasketStatus upgradeStatus() {
        L.LOGD(TAG, "BasketStatus.upgradeStatus()");

        // EMPTY is terminal: upgrading it again leaves it unchanged, e.g. 3 stays 3.
        if (mStatus < EMPTY) {
            mStatus++;
        }
        return this;
    }

    public void remove() {
        mStatus = EMPTY;
    }

    @Override
    public String toString() {
        return "BasketStatus" + ":" + getBasketStatusString();
    }

    /**
     * Switch that obtains the name of the current status of the instance
     */
    private String getBasketStatusString() {
        // An unknown code also prints as no basket.
        switch (mStatus) {
            case BLOCKED:
                return BLOCKED_NAME;
            case RELEASED:
                return RELEASED_NAME;
            case EXPIRED:
                return EXPIRED_NAME;
            case EMPTY:
            default:
                return NO_BASKET_NAME;
        }
    }
}
