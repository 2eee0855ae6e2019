/*
 * Holds one order line as parsed by Gson from JSON keys such as ordline_price or prodf_websize,
 * and lets it travel between Android components as a Parcelable. Prices and totals stay as
 * strings, with separate raw variants, and no arithmetic is done here. The only logic matches the
 * line's prodfWebsize against the prodfAvailables entries, either to report the stock for that
 * size or to return the matching entry. Parcel writes and reads walk the fields in one fixed order
 * that both sides must keep.
 */
package com.norsania.norsania.model.common.basketorder;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.norsania.norsania.utils.Utils;

import java.util.List;

public class CommonOrderProductData implements Parcelable {

    /**
     * Android uses this to rebuild instances from a Parcel and to size arrays of them;
     * createFromParcel delegates to the Parcel constructor, so it reads fields in writeToParcel's
     * order.
     */
    public static final Creator<CommonOrderProductData> CREATOR = new Creator<CommonOrderProductData>() {
        @Override
        public CommonOrderProductData createFromParcel(Parcel in) {
            return new CommonOrderProductData(in);
        }

        @Override
        public CommonOrderProductData[] newArray(int size) {
            return new CommonOrderProductData[size];
        }
    };
    /**
     * Written last in writeToParcel and read last in the Parcel constructor.
     */
    @SerializedName("prodf_pvp")
    private String pricePvp;
    @SerializedName("ordline_FK_product_PK")
    private int ordlineFKProductPK;
    @SerializedName("ordline_FK_wcategory_PK")
    private int ordlineFKWcategoryPK;
    @SerializedName("campaign_name")
    private String campaignName;
    @SerializedName("order_PK")
    private int orderPK;
    @SerializedName("ordline_PK")
    private int ordlinePK;
    @SerializedName("ordline_description")
    private String ordlineDescription;
    @SerializedName("ordline_FK_campaign_PK")
    private int ordlineFKCampaignPK;
    @SerializedName("ordline_quantityOrdered")
    private int ordlineQuantityOrdered;
    @SerializedName("ordline_total")
    private String ordlineTotal;
    @SerializedName("ordline_price")
    private String ordlinePrice;
    @SerializedName("prodf_imgpath")
    private String prodfImgpath;
    @SerializedName("product_category")
    private int productCategory;
    @SerializedName("prodf_availables")
    private List<CommonOrderProductAvailableDataBean> prodfAvailables;
    @SerializedName("prodf_websize")
    private String prodfWebsize;
    @SerializedName("prodf_imgpath_tn1")
    private String prodfImgpathTn1;
    @SerializedName("product_PK")
    private long productPK;
    @SerializedName("ordline_FK_stockp_PK")
    private int ordlineFKStockpPK;
    /**
     * Stored as an int flag from campaign_show_pvp. The initializer makes 1 the value when the
     * no-arg constructor runs and the JSON omits the key, so isShowPvp then answers true.
     */
    @SerializedName("campaign_show_pvp")
    private int showPvp = 1;
    @SerializedName("ordline_price_raw")
    private String priceRaw;
    @SerializedName("ordline_total_raw")
    private String totalRaw;

    public CommonOrderProductData() {

    }

    /**
     * Reads each field in exactly the sequence writeToParcel writes it. A field added or moved on
     * one side only shifts every later read onto the wrong data, for example reading a String
     * where an int was written.
     */
    protected CommonOrderProductData(Parcel in) {
        ordlineFKProductPK = in.readInt();
        ordlineFKWcategoryPK = in.readInt();
        campaignName = in.readString();
        orderPK = in.readInt();
        ordlinePK = in.readInt();
        ordlineDescription = in.readString();
        ordlineFKCampaignPK = in.readInt();
        ordlineQuantityOrdered = in.readInt();
        ordlineTotal = in.readString();
        ordlinePrice = in.readString();
        prodfImgpath = in.readString();
        productCategory = in.readInt();
        // writeTypedList records a null list as a -1 length, which createTypedArrayList turns back
        // into null, so a missing list survives the round trip as null rather than as an empty
        // list.
        prodfAvailables = in.createTypedArrayList(CommonOrderProductAvailableDataBean.CREATOR);
        prodfWebsize = in.readString();
        prodfImgpathTn1 = in.readString();
        productPK = in.readLong();
        ordlineFKStockpPK = in.readInt();
        showPvp = in.readInt();
        priceRaw = in.readString();
        totalRaw = in.readString();
        pricePvp = in.readString();
    }

    public String getCampaignName() {
        return campaignName;
    }

    public void setCampaignName(String campaignName) {
        this.campaignName = campaignName;
    }

    public int getOrderPK() {
        return orderPK;
    }

    public int getOrdlinePK() {
        return ordlinePK;
    }

    public String getOrdlineDescription() {
        return ordlineDescription;
    }

    public int getOrdlineFKCampaignPK() {
        return ordlineFKCampaignPK;
    }

    public int getOrdlineQuantityOrdered() {
        return ordlineQuantityOrdered;
    }

    public String getOrdlineTotal() {
        return ordlineTotal;
    }

    public String getOrdlinePrice() {
        return ordlinePrice;
    }

    public int getProductCategory() {
        return productCategory;
    }

    public String getProdfWebsize() {
        return prodfWebsize;
    }

    public String getProdfImgpathTn1() {
        return prodfImgpathTn1;
    }

    public long getProductPK() {
        return productPK;
    }

    public int getOrdlineFKProductPK() {
        return ordlineFKProductPK;
    }

    public int getOrdlineFKWcategoryPK() {
        return ordlineFKWcategoryPK;
    }

    public String getProdfImgpath() {
        return prodfImgpath;
    }

    /**
     * Any nonzero flag counts as showing the price, so 2 behaves like 1 and only 0 hides it.
     */
    public boolean isShowPvp() {
        return showPvp != 0;
    }

    public String getPriceRaw() {
        return priceRaw;
    }

    public String getTotalRaw() {
        return totalRaw;
    }

    /**
     * Returns the quantity of the first non-null availability whose size equals this line's
     * prodfWebsize, or 0 when none matches. A null or empty prodfWebsize never matches, so it
     * yields 0. Example: prodfWebsize "M" with entries for S at 3 and M at 5 returns 5.
     */
    public int getStock() {
        for (CommonOrderProductAvailableDataBean commonOrderProductAvailableDataBean : getProdfAvailables()) {
            if (commonOrderProductAvailableDataBean != null && !TextUtils.isEmpty(prodfWebsize) && prodfWebsize.equals(commonOrderProductAvailableDataBean.getProdfWebsize())) {
                return commonOrderProductAvailableDataBean.getQuantity();
            }
        }
        return 0;
    }

    /**
     * getStock and getAvailabilityByProdfWebSize loop over this result directly; it goes through
     * Utils.emptyIfNull rather than exposing the field as is.
     */
    public List<CommonOrderProductAvailableDataBean> getProdfAvailables() {
        return Utils.emptyIfNull(prodfAvailables);
    }

    /**
     * Unlike getStock, the comparison uses TextUtils.equals, which treats two nulls as equal. A
     * line with no size therefore matches the first entry that also has no size, and null is
     * returned when nothing matches.
     */
    public CommonOrderProductAvailableDataBean getAvailabilityByProdfWebSize() {
        for (CommonOrderProductAvailableDataBean availableDataBean : getProdfAvailables()) {
            if (TextUtils.equals(availableDataBean.getProdfWebsize(), prodfWebsize)) {
                return availableDataBean;
            }
        }
        return null;
    }

    public int getOrdlineFKStockpPK() {
        return ordlineFKStockpPK;
    }

    /**
     * Zero signals that the flattened form carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This write order is the contract read back by the Parcel constructor, so keep both lists in
     * step whenever fields change.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(ordlineFKProductPK);
        dest.writeInt(ordlineFKWcategoryPK);
        dest.writeString(campaignName);
        dest.writeInt(orderPK);
        dest.writeInt(ordlinePK);
        dest.writeString(ordlineDescription);
        dest.writeInt(ordlineFKCampaignPK);
        dest.writeInt(ordlineQuantityOrdered);
        dest.writeString(ordlineTotal);
        dest.writeString(ordlinePrice);
        dest.writeString(prodfImgpath);
        dest.writeInt(productCategory);
        // Each element is flattened through its own writeToParcel, so
        // CommonOrderProductAvailableDataBean must keep its own write and read order in step as
        // well.
        dest.writeTypedList(prodfAvailables);
        dest.writeString(prodfWebsize);
        dest.writeString(prodfImgpathTn1);
        dest.writeLong(productPK);
        dest.writeInt(ordlineFKStockpPK);
        dest.writeInt(showPvp);
        dest.writeString(priceRaw);
        dest.writeString(totalRaw);
        dest.writeString(pricePvp);
    }

    public String getPricePvp() {
        return pricePvp;
    }

    public void setPricePvp(String pricePvp) {
        this.pricePvp = pricePvp;
    }
}
