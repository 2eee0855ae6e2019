/*
 * Base for parcelable order list entries, which tell an adapter which row layout to use through a
 * view-type code that subclasses set.
 */
package com.norsania.norsania.marketplace.view.myaccount.orders.otherproviders.ordertypesinlist;

import android.os.Parcelable;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public abstract class OrderListItem implements Parcelable {

    /**
     * Order info list item type.
     */
    public static final int VIEW_TYPE_HEADER = 0;
    public static final int VIEW_TYPE_MULTICAMPAIGN = 1;
    public static final int VIEW_TYPE_NO_MULTICAMPAIGN = 2;

    @IntDef({VIEW_TYPE_HEADER, VIEW_TYPE_MULTICAMPAIGN, VIEW_TYPE_NO_MULTICAMPAIGN})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ViewType {
    }

    /**
     * Subclasses must assign this; if left unset it keeps the int default 0, which reads as
     * VIEW_TYPE_HEADER.
     */
    protected int viewType;

    @ViewType
    public int getViewType() {
        return viewType;
    }
}
