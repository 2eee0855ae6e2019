/*
 * An immutable brand value with a numeric id, a title and a logo URL, passed between Android
 * components as a Parcelable; nothing changes after construction.
 */
package com.norsania.norsania.marketplace.model.product;

import android.os.Parcel;
import android.os.Parcelable;

public class Brand implements Parcelable {

    private final long id;
    private final String logoUrl;
    private final String title;

    public Brand(long id, String title, String logoUrl) {
        this.id = id;
        this.title = title;
        this.logoUrl = logoUrl;
    }

    /**
     * Reads id, title, then logoUrl, the order writeToParcel uses rather than the order the fields
     * are declared in; the parcel depends only on the write and read order.
     */
    protected Brand(Parcel in) {
        id = in.readLong();
        title = in.readString();
        logoUrl = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(title);
        dest.writeString(logoUrl);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Brand> CREATOR = new Creator<Brand>() {
        @Override
        public Brand createFromParcel(Parcel in) {
            return new Brand(in);
        }

        @Override
        public Brand[] newArray(int size) {
            return new Brand[size];
        }
    };

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getLogoUrl() {
        return logoUrl;
    }
}
