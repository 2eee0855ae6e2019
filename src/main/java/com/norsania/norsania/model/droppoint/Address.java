/*
 * Parcelable holder of thirteen string fields of a delivery address, with getters for all of them
 * and a setter only for the street name. The Parcel constructor and writeToParcel handle the
 * fields in the same fixed order, and CREATOR rebuilds an Address through that constructor. A
 * subclass must call super in both directions before handling its own fields, so its values follow
 * these thirteen.
 */
package com.norsania.norsania.model.droppoint;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A delivery address of the basket (a member address or a drop point), read from the "address" maps
 * of the delivery responses under its field names; the *Selected values are ids of the street,
 * number and address type lists. Subclasses (SuggestAddress) parcel their own fields after these.
 */
public class Address implements Parcelable {

    /**
     * Any field may be null: the empty constructor leaves them unset, and writeString and
     * readString carry null through a parcel unchanged.
     */
    private String id;
    private String name;
    private String phone;
    private String addressTypeSelected;
    private String streetTypeSelected;
    private String streetName;
    private String streetNumberTypeSelected;
    private String streetNumber;
    private String houseFloor;
    private String houseFraction;
    private String zipcode;
    private String city;
    private String state;

    public Address() {
    }

    /**
     * Reads in exactly the order writeToParcel writes. Adding, removing or moving a field on only
     * one side shifts every later value into the wrong field, including a subclass's own fields
     * read after these.
     */
    protected Address(Parcel in) {
        id = in.readString();
        name = in.readString();
        phone = in.readString();
        addressTypeSelected = in.readString();
        streetTypeSelected = in.readString();
        streetName = in.readString();
        streetNumberTypeSelected = in.readString();
        streetNumber = in.readString();
        houseFloor = in.readString();
        houseFraction = in.readString();
        zipcode = in.readString();
        city = in.readString();
        state = in.readString();
    }

    /**
     * One string per field, in declaration order; a subclass appends its fields after calling
     * this.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(phone);
        dest.writeString(addressTypeSelected);
        dest.writeString(streetTypeSelected);
        dest.writeString(streetName);
        dest.writeString(streetNumberTypeSelected);
        dest.writeString(streetNumber);
        dest.writeString(houseFloor);
        dest.writeString(houseFraction);
        dest.writeString(zipcode);
        dest.writeString(city);
        dest.writeString(state);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    /**
     * Builds only plain Address objects. A subclass without its own CREATOR would come back from a
     * parcel as an Address, without its extra fields.
     */
    public static final Creator<Address> CREATOR = new Creator<Address>() {
        @Override
        public Address createFromParcel(Parcel in) {
            return new Address(in);
        }

        @Override
        public Address[] newArray(int size) {
            return new Address[size];
        }
    };

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getAddressTypeSelected() {
        return addressTypeSelected;
    }

    public String getStreetTypeSelected() {
        return streetTypeSelected;
    }

    public String getStreetName() {
        return streetName;
    }

    /**
     * The only setter. Every other field is set only by the Parcel constructor or by whatever
     * fills the fields directly.
     */
    public void setStreetName(String streetName) {
        this.streetName = streetName;
    }

    public String getStreetNumberTypeSelected() {
        return streetNumberTypeSelected;
    }

    public String getStreetNumber() {
        return streetNumber;
    }

    public String getHouseFloor() {
        return houseFloor;
    }

    public String getHouseFraction() {
        return houseFraction;
    }

    public String getZipcode() {
        return zipcode;
    }

    public String getCity() {
        return city;
    }

    public String getState() {
        return state;
    }
}
