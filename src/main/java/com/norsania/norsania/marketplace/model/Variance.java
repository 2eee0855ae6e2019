package com.norsania.norsania.marketplace.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Base of a product's variances (its colour and its size). It parcels nothing of its own: a
 * subclass writes its fields after calling writeToParcel here and reads them back after super(in).
 */
public abstract class Variance implements Parcelable {

    protected Variance() {
    }

    protected Variance(Parcel in) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
