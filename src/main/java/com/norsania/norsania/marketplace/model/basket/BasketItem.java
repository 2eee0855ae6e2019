/*
 * One basket entry: item id, quantity, price, owning group and basket ids, a separate context id
 * string, and a BasketContext that records where it was added. Only quantity can change after
 * construction; every other field is final. It parcels its nested context and shows itself through
 * BasketListItem with view type 1, against 0 for groups.
 */
package com.norsania.norsania.marketplace.model.basket;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Model class for an item in the basket.
 */
public class BasketItem implements Parcelable, BasketListItem {

    private final String id;

    private final BasketContext context;

    private final String basketId;

    private final String contextId;

    private int quantity;

    private final int price;

    private final String groupId;

    /**
     * Argument order is id, quantity, price, groupId, context, basketId, contextId, which differs
     * from the field order; swapping the three String ids still compiles without error.
     */
    public BasketItem(String id, int quantity, int price, String groupId, BasketContext context, String basketId,
                      String contextId) {
        this.id = id;
        this.quantity = quantity;
        this.price = price;
        this.context = context;
        this.groupId = groupId;
        this.basketId = basketId;
        this.contextId = contextId;
    }

    public String getId() {
        return id;
    }

    public String getBasketId() {
        return basketId;
    }

    public int getQuantity() {
        return quantity;
    }

    public int getPrice() {
        return price;
    }

    public BasketContext getContext() {
        return context;
    }

    /**
     * Reads in writeToParcel's order; the context is read with BasketContext's class loader and
     * comes back null if null was written.
     */
    protected BasketItem(Parcel in) {
        id = in.readString();
        quantity = in.readInt();
        price = in.readInt();
        context = in.readParcelable(BasketContext.class.getClassLoader());
        groupId = in.readString();
        basketId = in.readString();
        contextId = in.readString();
    }

    public static final Creator<BasketItem> CREATOR = new Creator<BasketItem>() {
        @Override
        public BasketItem createFromParcel(Parcel in) {
            return new BasketItem(in);
        }

        @Override
        public BasketItem[] newArray(int size) {
            return new BasketItem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeInt(quantity);
        dest.writeInt(price);
        dest.writeParcelable(context, flags);
        dest.writeString(groupId);
        dest.writeString(basketId);
        dest.writeString(contextId);
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    @Override
    public int getViewType() {
        return 1;
    }
}
