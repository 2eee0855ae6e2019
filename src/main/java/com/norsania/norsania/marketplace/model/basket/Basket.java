/*
 * Holds a basket's id, expiration and reservation time strings, state, its groups of items, an
 * item count and a flag, and carries them across Android parcels. The groups are BasketGroup
 * objects, each holding BasketItem entries, so parceling a Basket writes the whole tree. The item
 * count is stored on its own and is never computed from the groups; clear and isEmpty work through
 * it.
 */
package com.norsania.norsania.marketplace.model.basket;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class Basket implements Parcelable {

    private String id;

    private String expirationTime;

    private String reservationTime;

    private String state;

    private List<BasketGroup> basketGroups;

    private int itemsQuantity;

    private boolean isSeltaRiaCart;

    public Basket() {
    }

    /**
     * Leaves basketGroups null and itemsQuantity at 0, so isEmpty reports true until
     * setItemsQuantity is called.
     */
    public Basket(String id, String expirationTime, String reservationTime, String state, boolean isSeltaRiaCart) {
        this.id = id;
        this.expirationTime = expirationTime;
        this.reservationTime = reservationTime;
        this.state = state;
        this.isSeltaRiaCart = isSeltaRiaCart;
    }

    /**
     * Reads fields in the same order writeToParcel writes them; the flag comes back true only for
     * the int 1.
     */
    public Basket(Parcel in) {
        id = in.readString();
        expirationTime = in.readString();
        reservationTime = in.readString();
        state = in.readString();
        basketGroups = in.createTypedArrayList(BasketGroup.CREATOR);
        itemsQuantity = in.readInt();
        isSeltaRiaCart = in.readInt() == 1;
    }

    public static final Creator<Basket> CREATOR = new Creator<Basket>() {
        @Override
        public Basket createFromParcel(Parcel in) {
            return new Basket(in);
        }

        @Override
        public Basket[] newArray(int size) {
            return new Basket[size];
        }
    };

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getExpirationTime() {
        return expirationTime;
    }

    public void setExpirationTime(String expirationTime) {
        this.expirationTime = expirationTime;
    }

    public String getReservationTime() {
        return reservationTime;
    }

    public void setReservationTime(String reservationTime) {
        this.reservationTime = reservationTime;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public List<BasketGroup> getBasketGroups() {
        // A null list yields a new empty ArrayList on each call, so items added to that returned
        // list are not kept by the basket.
        return basketGroups == null ? new ArrayList<>() : basketGroups;
    }

    public void setBasketGroups(List<BasketGroup> basketGroups) {
        this.basketGroups = basketGroups;
    }

    public boolean isSeltaRiaCart() {
        return isSeltaRiaCart;
    }

    public void setSeltaRiaCart(boolean seltaRiaCart) {
        isSeltaRiaCart = seltaRiaCart;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(expirationTime);
        dest.writeString(reservationTime);
        dest.writeString(state);
        // writeTypedList accepts a null list, and createTypedArrayList then reads it back as null.
        dest.writeTypedList(basketGroups);
        dest.writeInt(itemsQuantity);
        dest.writeInt(isSeltaRiaCart ? 1 : 0);
    }

    public int getQuantity() {
        return itemsQuantity;
    }

    public void setItemsQuantity(int itemsQuantity) {
        this.itemsQuantity = itemsQuantity;
    }

    /**
     * Empties the stored group list in place when one exists, so any caller holding that same list
     * sees it emptied too; the count drops to 0 so isEmpty becomes true.
     */
    public void clear() {
        if (basketGroups != null)
            basketGroups.clear();
        itemsQuantity = 0;
    }

    public boolean isEmpty() {
        return itemsQuantity == 0;
    }
}
