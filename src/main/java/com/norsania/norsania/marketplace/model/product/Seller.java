/*
 * Holds a seller's identity and shipping-time range, plus optional contact, policy and business
 * fields set later, and carries it through an Android Parcel. The model field decides whether the
 * seller is dropship, and getName uses that to show either the stored name or a localized string
 * resource. writeToParcel and the Parcel constructor must keep the same field order, since reads
 * happen by position.
 */
package com.norsania.norsania.marketplace.model.product;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.norsania.norsania.R;

public class Seller implements Parcelable {

    /**
     * The id, name and shipping-day range are final and only ever set in a constructor.
     */
    private final long id;
    private final String name;
    private final int shippingDaysMin;
    private final int shippingDaysMax;
    private String email;
    private String sector;
    private String logo;
    private String NifCif;
    private String address;
    private String country;
    private String shippingPolicy;
    private String returnPolicy;
    private String model;

    public Seller(long id, String name, int shippingDaysMin, int shippingDaysMax, String model) {
        this.id = id;
        this.name = name;
        this.shippingDaysMin = shippingDaysMin;
        this.shippingDaysMax = shippingDaysMax;
        this.model = model;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, so adding or moving a field
     * means changing both places the same way.
     */
    protected Seller(Parcel in) {
        this.id = in.readLong();
        this.name = in.readString();
        this.shippingDaysMin = in.readInt();
        this.shippingDaysMax = in.readInt();
        this.email = in.readString();
        this.sector = in.readString();
        this.logo = in.readString();
        this.NifCif = in.readString();
        this.address = in.readString();
        this.country = in.readString();
        this.shippingPolicy = in.readString();
        this.returnPolicy = in.readString();
        this.model = in.readString();
    }

    /**
     * Builds a Seller from only its id and name; the shipping days are set to 0
     * and the model stays unset.
     */
    public Seller(long id, String name) {
        this.id = id;
        this.name = name;
        this.shippingDaysMin = 0;
        this.shippingDaysMax = 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Example: the id goes out as a long first, then name, then both shipping-day ints; the
        // constructor above reads them back in that order.
        dest.writeLong(this.id);
        dest.writeString(this.name);
        dest.writeInt(this.shippingDaysMin);
        dest.writeInt(this.shippingDaysMax);
        dest.writeString(this.email);
        dest.writeString(this.sector);
        dest.writeString(this.logo);
        dest.writeString(this.NifCif);
        dest.writeString(this.address);
        dest.writeString(this.country);
        dest.writeString(this.shippingPolicy);
        dest.writeString(this.returnPolicy);
        dest.writeString(this.model);
    }

    public long getId() {
        return id;
    }

    /**
     * Always returns the stored name, unlike getName, which may replace it.
     */
    public String getSimpleName() {
        return name;
    }

    /**
     * For a dropship seller the stored name is swapped for the shipping_dropship string, resolved
     * through the application context; otherwise the raw name is returned.
     */
    public String getName(Context context) {
        if (isDropship()) {
            return context.getApplicationContext().getResources().getString(R.string.shipping_dropship);
        } else {
            return name;
        }
    }

    public int getShippingDaysMin() {
        return shippingDaysMin;
    }

    public int getShippingDaysMax() {
        return shippingDaysMax;
    }

    /**
     * Android looks up this static field by name to rebuild Seller objects from a Parcel.
     */
    public static final Parcelable.Creator<Seller> CREATOR = new Parcelable.Creator<Seller>() {
        @Override
        public Seller createFromParcel(Parcel source) {
            return new Seller(source);
        }

        @Override
        public Seller[] newArray(int size) {
            return new Seller[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getNifCif() {
        return NifCif;
    }

    public void setNifCif(String NifCif) {
        this.NifCif = NifCif;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getModel() {
        return model;
    }

    public String getSector() {
        return sector;
    }

    /**
     * A null model gives false; any other value except "marketplace", in any letter case, gives
     * true. Example: "MarketPlace" gives false, while "dropship" or "" gives true.
     */
    public boolean isDropship() {
        return this.model != null && !this.model.equalsIgnoreCase("marketplace");
    }

    public void setSector(String sector) {
        this.sector = sector;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

}
