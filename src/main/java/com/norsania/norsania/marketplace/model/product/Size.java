/*
 * Describes one size option of a product, extending Variance with an id, a raw title, a sort order
 * and several normalized, brand and metric labels. Parcelling writes the Variance part first and
 * then this class's fields, and the Parcel constructor reads them in the same order. Equality and
 * hashing use only the id and the title. getStandardSize picks the label to display, preferring
 * the brand size, then the normalized size, then the title.
 */
package com.norsania.norsania.marketplace.model.product;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.norsania.norsania.marketplace.model.Variance;

public class Size extends Variance implements Parcelable {

    private long id;
    private String title;
    private int order;

    private String normalizedSizeId;
    private String normalizedSize;
    private String brandSize;

    private String metricBrandSize;
    private String metricNormalizeSize;
    private String metricSize;

    /**
     * The brand and metric labels stay null until their setters are called.
     */
    public Size(long id, String title, int order, String normalizedSizeId) {
        this.id = id;
        this.title = title;
        this.order = order;
        this.normalizedSizeId = normalizedSizeId;
    }

    protected Size(Parcel in) {
        // Must come first because writeToParcel writes the Variance data before this class's
        // fields.
        super(in);
        this.id = in.readLong();
        // The order here (id, normalizedSizeId, title, and so on) mirrors the writes exactly, not
        // the order of the field declarations.
        this.normalizedSizeId = in.readString();
        this.title = in.readString();
        this.normalizedSize = in.readString();
        this.brandSize = in.readString();
        this.metricBrandSize = in.readString();
        this.metricNormalizeSize = in.readString();
        this.metricSize = in.readString();
        this.order = in.readInt();
    }

    /**
     * Builds a size with only its normalized values. The title stays unset,
     * so getTitle() returns " ".
     */
    public Size(String normalizedSize, String normalizedSizeId) {
        this.normalizedSize = normalizedSize;
        this.normalizedSizeId = normalizedSizeId;
    }

    public long getId() {
        return id;
    }

    public void setNormalizedSizeId(String idNormalizedSize) {
        this.normalizedSizeId = idNormalizedSize;
    }

    /**
     * Because a null title becomes a single space, getStandardSize never returns null.
     */
    public String getTitle() {return this.title == null ? " " : this.title;}

    public void setNormalizedSize(String normalizedSize) {
        this.normalizedSize = normalizedSize;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getNormalizedSize() {
        return normalizedSize;
    }

    public String getBrandSize() {
        return brandSize;
    }

    public void setBrandSize(String brandSize) {
        this.brandSize = brandSize;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public String getMetricBrandSize() {
        return metricBrandSize;
    }

    public void setMetricBrandSize(String metricBrandSize) {
        this.metricBrandSize = metricBrandSize;
    }

    public String getMetricNormalizeSize() {
        return metricNormalizeSize;
    }

    public void setMetricNormalizeSize(String metricNormalizeSize) {
        this.metricNormalizeSize = metricNormalizeSize;
    }

    public String getMetricSize() {
        return metricSize;
    }

    public void setMetricSize(String metricSize) {
        this.metricSize = metricSize;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parent's data goes first; the Parcel constructor relies on this order.
        super.writeToParcel(dest, flags);

        dest.writeLong(this.id);
        dest.writeString(this.normalizedSizeId);
        dest.writeString(this.title);
        dest.writeString(this.normalizedSize);
        dest.writeString(this.brandSize);
        dest.writeString(this.metricBrandSize);
        dest.writeString(this.metricNormalizeSize);
        dest.writeString(this.metricSize);
        dest.writeInt(this.order);
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        if (o == this) {
            return true;
        }
        if (!(o instanceof Size)) {
            return false;
        }
        // Identity is the numeric id plus the raw title; the normalized and brand values are
        // ignored. TextUtils.equals treats two null titles as equal. hashCode uses the same two
        // fields.
        Size size = (Size) o;
        return size.id == this.id && TextUtils.equals(size.title, this.title);
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit id into an int by XORing its high and low halves; for example id 5
        // gives 5, then 31 * 5 plus the title's hash, with a null title counting as 0. Sizes that
        // are equal under equals always get equal hashes.
        int result = (int) (this.id ^ (this.id >>> 32));
        result = 31 * result + (this.title != null ? this.title.hashCode() : 0);
        return result;
    }

    /**
     * Android looks up this static field by name to rebuild Size objects from a Parcel.
     */
    public static final Parcelable.Creator<Size> CREATOR = new Parcelable.Creator<Size>() {
        @Override
        public Size createFromParcel(Parcel source) {
            return new Size(source);
        }

        @Override
        public Size[] newArray(int size) {
            return new Size[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    /**
     * This method will return the standard size we have to show in the Sizes list.
     * By order of priorities we will try to show next sizes:
     *
     * - Brand size if exists.
     * - Normalized size if exists.
     * - If all are null we will show the size title.
     */
    public String getStandardSize() {
        // TextUtils.isEmpty treats null and "" alike. Example: brandSize "" with normalizedSize
        // "42" returns "42"; if both are empty and the title is null, the result is " ".
        if (!TextUtils.isEmpty(this.brandSize)) {
            return this.brandSize;
        } else if (!TextUtils.isEmpty(this.normalizedSize)) {
            return this.normalizedSize;
        }

        return getTitle();
    }

}
