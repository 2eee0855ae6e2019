/*
 * A product size that Gson parses and Android passes between components as a Parcelable: a name
 * plus a list of stock ids. The first stock id is the default stock. getQuantity looks that id up
 * in the shared ProductsData.Instance store and parses the quantity text found there. The
 * SizeDataInterface getters delegate to getName and getQuantity.
 */
package com.norsania.norsania.model.v2.product;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.norsania.norsania.model.v2.ProductsData;
import com.norsania.norsania.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class SizeData implements Parcelable, SizeDataInterface {

    @SerializedName("name")
    private String name;

    @SerializedName("_stock")
    private List<Integer> stocks;

    /**
     * Reads only the first stock id; a null or empty stocks list counts as quantity 0, and
     * Integer.valueOf throws NumberFormatException for a non-numeric quantity.
     */
    public int getQuantity() {

        String qty;

        // The store is queried twice, once to test and once to read. A stock missing from the
        // store gives "0", while a stored record with a null quantity returns 0 at once.
        if(ProductsData.Instance.getStockDataById(getDefaultStock()) != null) {
            qty = ProductsData.Instance.getStockDataById(getDefaultStock()).getQuantity();
            if (qty == null) return 0;
        }else{
            qty = "0";
        }

        return Integer.valueOf(qty);
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<Integer> getStocks() {
        return Utils.emptyIfNull(stocks);
    }

    /**
     * A null or empty list gives an empty string.
     */
    public String getSku() {
        return stocks != null && !stocks.isEmpty() ? String.valueOf(stocks.get(0)) : "";
    }

    public int getDefaultStock() {
        // Returns -1 when there are no stock ids. For example, [311, 312] gives 311.
        if (!getStocks().isEmpty()) {
            return getStocks().get(0);
        } else {
            return -1;
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes name first and then stocks. The Parcel constructor must read them back in the
        // same order.
        dest.writeString(this.name);
        dest.writeList(this.stocks);
    }

    public SizeData() {
    }

    protected SizeData(Parcel in) {
        this.name = in.readString();
        // A new list is filled from the parcel, so stocks is never null after unparceling. A null
        // list that was written comes back empty.
        this.stocks = new ArrayList<Integer>();
        in.readList(this.stocks, Integer.class.getClassLoader());
    }

    /**
     * The Parcelable contract requires this field; Android uses it to rebuild SizeData objects and
     * arrays from a Parcel.
     */
    public static final Parcelable.Creator<SizeData> CREATOR = new Parcelable.Creator<SizeData>() {
        @Override
        public SizeData createFromParcel(Parcel source) {
            return new SizeData(source);
        }

        @Override
        public SizeData[] newArray(int size) {
            return new SizeData[size];
        }
    };

    @Override
    public String getSizeName() {
        return getName();
    }

    @Override
    public Integer getSizeQuantity() {
        return getQuantity();
    }

    @Override
    public int describeContents() {
        // 0 declares that the contents hold no file descriptors.
        return 0;
    }
}
