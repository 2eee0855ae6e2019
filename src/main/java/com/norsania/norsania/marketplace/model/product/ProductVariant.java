/*
 * Holds one product variant's data (title, prices, images, color, brand, category, sold-out flag
 * and its offers) and carries it between Android components as a Parcel. Offers are found by size,
 * with a fallback to the default offer, and getPrice reads its value from that lookup. Two
 * variants count as equal only when both their id and their parent id are set and match.
 * writeToParcel and the Parcel constructor must handle the fields in the same order, because a
 * Parcel is read back by position.
 */
package com.norsania.norsania.marketplace.model.product;

import android.os.Parcel;
import android.os.Parcelable;

import com.norsania.norsania.marketplace.ws.model.jsonApi.common.ProductImage;

import java.util.ArrayList;
import java.util.List;

public class ProductVariant implements Parcelable, ProductInterface {

    /**
     * The only final field, and the only one every constructor sets; equals pairs it with
     * productParentId.
     */
    private final String id;
    private String title;
    private String productParentId;

    private String mainImageUrl;
    private List<ProductImage> images;

    private int minPrice;
    private int maxPrice;
    private int oldPrice;

    private Color color;

    private Offer defaultOffer;
    private List<Offer> offers;
    private Brand brand;
    private String categoryId;
    private boolean isSoldOut;
    private int offersCount;

    /**
     * Starts with an empty mutable offer list, so addOffer and addOffers can append right away.
     */
    public ProductVariant(String id) {
        this.id = id;
        this.offers = new ArrayList<>();
    }

    /**
     * Also starts an empty offer list; the prices other than oldPrice stay 0 until set.
     */
    public ProductVariant(String id, String title, String productParentId,int oldPrice,int offersCount) {
        this.id = id;
        this.title = title;
        this.productParentId = productParentId;
        this.oldPrice = oldPrice;
        this.offersCount = offersCount;
        this.offers = new ArrayList<>();
    }

    /**
     * Leaves offers null; getOffers and hasOffers check for that case.
     */
    public ProductVariant(String id, String title, int oldPrice, boolean isSoldOut, String categoryId) {
        this.id = id;
        this.title = title;
        this.oldPrice = oldPrice;
        this.isSoldOut = isSoldOut;
        this.categoryId = categoryId;
    }

    public String getId() {
        return id;
    }

    @Override
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getMinPrice() {
        return minPrice;
    }

    public int getMaxPrice() {
        return maxPrice;
    }

    public void setMinPrice(int minPrice) {
        this.minPrice = minPrice;
    }

    public void setMaxPrice(int maxPrice) {
        this.maxPrice = maxPrice;
    }

    @Override
    public int getOldPrice() {
        return oldPrice;
    }

    @Override
    public int getPrice(String size) {
        Offer offer = getOffer(size);
        return offer != null ? offer.getPrice() : 0;
    }

    public void setOldPrice(int oldPrice) {
        this.oldPrice = oldPrice;
    }

    public void setColor(Color color) {
        this.color = color;
    }

    @Override
    public Color getColor() {
        return color;
    }

    public void setMainImageUrl(String mainImageUrl) {
        this.mainImageUrl = mainImageUrl;
    }

    @Override
    public List<ProductImage> getImages() {
        return images;
    }

    public void setImages(List<ProductImage> images) {
        this.images = images;
    }

    public String getProductParentId() {
        return productParentId;
    }

    public void setProductParentId(String productParentId) {
        this.productParentId = productParentId;
    }

    /**
     * Appends to the current list, where setOfferList replaces the list reference.
     */
    public void addOffers(List<Offer> offers) {
        this.offers.addAll(offers);
    }

    public Offer getDefaultOffer() {
        return defaultOffer;
    }

    public void setDefaultOffer(Offer defaultOffer) {
        this.defaultOffer = defaultOffer;
    }

    public List<Offer> getOffers() {
        // When offers is null a new empty list is returned, so anything added to it is not kept on
        // this variant.
        return this.offers == null ? new ArrayList<Offer>() : this.offers;
    }

    public boolean hasOffers() {
        return this.offers != null && !this.offers.isEmpty();
    }

    public void addOffer(Offer offer) {
        this.offers.add(offer);
    }

    public Brand getBrand() {
        return brand;
    }

    public boolean hasBrand(){
        return brand != null;
    }

    public void setBrand(Brand brand) {
        this.brand = brand;
    }

    /**
     * Stores the caller's list itself, so later changes made through the caller's reference show
     * up here.
     */
    public void setOfferList(List<Offer> offers) {
        this.offers = offers;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public boolean isSoldOut() {
        return isSoldOut;
    }

    public int getOffersCount() {return offersCount;}

    public void setOffersCount(int offersCount) {this.offersCount = offersCount;}

    public void setSoldOut(boolean isSoldOut) {
        this.isSoldOut = isSoldOut;
    }

    public void setCategoryId(String categoryId) {this.categoryId = categoryId;}

    /**
     * Example: two variants with id "7" and parent "3" are equal whatever their titles or prices;
     * if either has a null id or parent id they are unequal, unless both references are the same
     * object.
     */
    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        if (o == this) {
            return true;
        }
        if (!(o instanceof ProductVariant)) {
            return false;
        }
        ProductVariant productVariant = (ProductVariant) o;
        return productVariant.id != null && this.id != null
                && productVariant.productParentId != null && this.productParentId != null
                && productVariant.id.equals(this.id) && productVariant.productParentId.equals(this.productParentId);
    }

    /**
     * Get offer using size
     */
    public Offer getOffer(String size) {
        // A null size skips the search entirely; otherwise the first offer whose size title
        // matches exactly wins, and with no match the default offer (which may be null) is
        // returned.
        if (size != null) {
            for (Offer offer : getOffers()) {
                if (size.equals(offer.getSizeTitle())) {
                    return offer;
                }
            }
        }
        return getDefaultOffer();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each write here has a matching read in the Parcel constructor at the same position; the
        // boolean goes out as byte 1 or 0.
        dest.writeString(this.id);
        dest.writeString(this.productParentId);
        dest.writeString(this.title);
        dest.writeString(this.mainImageUrl);
        dest.writeList(this.images);
        dest.writeInt(this.minPrice);
        dest.writeInt(this.maxPrice);
        dest.writeInt(this.oldPrice);
        dest.writeParcelable(this.color, flags);
        dest.writeParcelable(this.defaultOffer, flags);
        dest.writeTypedList(this.offers);
        dest.writeParcelable(this.brand, flags);
        dest.writeString(this.categoryId);
        dest.writeByte(this.isSoldOut ? (byte) 1 : (byte) 0);
        dest.writeInt(this.offersCount);
    }

    protected ProductVariant(Parcel in) {
        this.id = in.readString();
        this.productParentId = in.readString();
        this.title = in.readString();
        this.mainImageUrl = in.readString();
        // readList fills an existing list, so one is created first; images is therefore a list,
        // never null, after unparceling.
        this.images = new ArrayList<>();
        in.readList(this.images, ProductImage.class.getClassLoader());
        this.minPrice = in.readInt();
        this.maxPrice = in.readInt();
        this.oldPrice = in.readInt();
        this.color = in.readParcelable(Color.class.getClassLoader());
        this.defaultOffer = in.readParcelable(Offer.class.getClassLoader());
        this.offers = in.createTypedArrayList(Offer.CREATOR);
        this.brand = in.readParcelable(Brand.class.getClassLoader());
        this.categoryId = in.readString();
        // Any nonzero byte reads as true, matching the 1/0 written.
        this.isSoldOut = in.readByte() != 0;
        this.offersCount = in.readInt();
    }

    /**
     * Android looks up this static field by name to rebuild ProductVariant objects and arrays from
     * a Parcel.
     */
    public static final Parcelable.Creator<ProductVariant> CREATOR = new Parcelable.Creator<ProductVariant>() {
        @Override
        public ProductVariant createFromParcel(Parcel source) {
            return new ProductVariant(source);
        }

        @Override
        public ProductVariant[] newArray(int size) {
            return new ProductVariant[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }
}
