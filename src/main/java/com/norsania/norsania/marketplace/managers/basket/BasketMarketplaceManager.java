/*
 * Keeps the current basket in memory and decides whether to reuse it or fetch it again.
 * obtainExistingBasket returns the cached basket while the status manager reports that it exists;
 * otherwise loadBasket fetches one through the requests manager and caches it via updateBasket.
 * resetBasket clears that cache and asks the status manager to drop its timer status. The
 * constructor's inject call fills the fields, so they stay null until that call has run.
 */
package com.norsania.norsania.marketplace.managers.basket;

import android.content.Context;

import com.norsania.norsania.di.component.AppComponent;
import com.norsania.norsania.marketplace.model.basket.Basket;
import com.norsania.norsania.marketplace.model.basket.BasketGroup;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class BasketMarketplaceManager {

    @Inject
    BasketRequestsManager mBasketRequestsManager;

    @Inject
    BasketStatusManager mBasketStatusManager;

    @Inject
    Context context;

    private Basket mBasket;

    public BasketMarketplaceManager(AppComponent appComponent) {
        appComponent.inject(this);
    }

    /**
     * existsBasket returns false for a null basket, so the first call always goes through
     * loadBasket.
     */
    public Observable<Basket> obtainExistingBasket(boolean getExtraData) {
        return (!existsBasket()) ? loadBasket(getExtraData) : Observable.just(mBasket);
    }

    public Observable<Basket> loadBasket(boolean getExtraData) {
        return mBasketRequestsManager
                .getBasket(getExtraData)
                .map(this::updateBasket);
    }

    public boolean existsBasket() {
        return mBasketStatusManager.existsBasket(mBasket);
    }

    private Basket updateBasket(Basket newBasket) {
        mBasket = newBasket;
        return mBasket;
    }

    /**
     * Clears the existing Basket object instead of replacing it, so any other holder of the same
     * reference also sees empty groups, zero items and times of "0".
     */
    public Basket resetBasket() {
        if (mBasket == null) {
            mBasket = emptyBasket();
        } else {
            mBasketStatusManager.removeBasket();
            List<BasketGroup> basketGroups = mBasket.getBasketGroups();
            if (basketGroups != null) {
                basketGroups.clear();
            }
            mBasket.setItemsQuantity(0);
            mBasket.setReservationTime("0");
            mBasket.setExpirationTime("0");
        }
        return mBasket;
    }

    private Basket emptyBasket() {
        return new Basket();
    }

    public void setBasket(Basket basket) {
        mBasket = basket;
    }
}
