/*
 * A basket group made of an id and a list of BasketItem entries. It is parcelable and is exposed
 * through BasketListItem with view type 0, so it can be told apart from items, which return 1.
 */
package com.norsania.norsania.marketplace.model.basket;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * Group of BasketItems in the basket.
 */
public class BasketGroup implements Parcelable, BasketListItem {

    private String id;

    private List<BasketItem> basketItems;

    /**
     * Reads id then items, matching writeToParcel; a null item list written there reads back as
     * null.
     */
    protected BasketGroup(Parcel in) {
        id = in.readString();
        basketItems = in.createTypedArrayList(BasketItem.CREATOR);
    }

    public BasketGroup() {
    }

    public static final Creator<BasketGroup> CREATOR = new Creator<BasketGroup>() {
        @Override
        public BasketGroup createFromParcel(Parcel in) {
            return new BasketGroup(in);
        }

        @Override
        public BasketGroup[] newArray(int size) {
            return new BasketGroup[size];
        }
    };

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public List<BasketItem> getBasketItems() {
        // A null list yields a fresh empty ArrayList on each call, so additions to it are lost;
        // use setBasketItems to store a list.
        return basketItems == null ? new ArrayList<>() : basketItems;
    }

    public void setBasketItems(List<BasketItem> basketItems) {
        this.basketItems = basketItems;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeTypedList(basketItems);
    }

    @Override
    public int getViewType() {
        return 0;
    }
}
