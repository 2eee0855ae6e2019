/*
 * Gson-mapped showcase class entry with key, active flag, name, type and link. It also implements
 * Parcelable so it can be passed between Android components. writeToParcel and the Parcel
 * constructor must handle the fields in the same sequence, and CREATOR is the factory Android uses
 * to rebuild instances.
 */
package com.norsania.norsania.model.escaparate;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Showcase implements Parcelable {

    public Showcase() {
    }

    @SerializedName("class_PK")
    private int pk;

    @SerializedName("class_active")
    private int active;

    @SerializedName("class_name")
    private String name;

    @SerializedName("class_type")
    private String type;

    @SerializedName("class_link")
    private String link;


    public int getPK() {
        return pk;
    }

    public int getActive() {
        return active;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public String getLink() {
        return link;
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Write order is pk, active, name, type, link; the Parcel constructor reads in this same
     * order. Adding or reordering a field here without matching it there corrupts every later
     * value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.pk);
        dest.writeInt(this.active);
        dest.writeString(this.name);
        dest.writeString(this.type);
        dest.writeString(this.link);
    }

    protected Showcase(Parcel in) {
        this.pk = in.readInt();
        this.active = in.readInt();
        this.name = in.readString();
        this.type = in.readString();
        this.link = in.readString();
    }

    /**
     * Android requires this static CREATOR field to unparcel Showcase objects and arrays of them.
     */
    public static final Parcelable.Creator<Showcase> CREATOR = new Parcelable.Creator<Showcase>() {
        @Override
        public Showcase createFromParcel(Parcel source) {
            return new Showcase(source);
        }

        @Override
        public Showcase[] newArray(int size) {
            return new Showcase[size];
        }
    };
}
