/*
 * Full data for one product: ids, title, description, old price, size, brand, color, category,
 * images, attributes and offer figures, carried between Android components as a Parcelable. Four
 * constructors fill different subsets for different sources and leave the rest at null or zero.
 * Offer reads its old price and size title from here, and getSizeTitle covers a missing size by
 * returning null.
 */
package com.norsania.norsania.marketplace.model.product;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class ProductDetail implements Parcelable {

    /**
     * The only final field; every constructor sets it, and Offer's first constructor reads it as
     * the product id.
     */
    private final String id;

    private String title;

    private String parentProductVariantId;

    private Size size;

    private Brand brand;

    private int oldPrice;

    private String description;

    private List<String> imageUrlList;

    private List<Attribute> attributes;

    private String mainImageUrl;

    private Color color;

    private String categoryId;

    private int offersCount;

    private int minPriceWithoutDefaultOffer;

    private String longId;

    /**
     * Takes the old price as realPvp and starts with an empty attribute list; size, color, images
     * and offer figures stay unset.
     */
    public ProductDetail(String id, String title, String parentProductVariantId, int realPvp, String description, Brand brand, String categoryId) {
        this.id = id;
        this.title = title;
        this.parentProductVariantId = parentProductVariantId;
        this.oldPrice = realPvp;
        this.description = description;
        this.brand = brand;
        this.categoryId = categoryId;
        this.attributes = new ArrayList<>();
    }

    /**
     * Sets offersCount and minPriceWithoutDefaultOffer and an empty attribute list, but no brand
     * or parent variant id.
     */
    public ProductDetail(String id, String title, int oldPvp, String description, int offersCount, int minPriceWithoutDefaultOffer, String categoryId) {
        this.id = id;
        this.title = title;
        this.oldPrice = oldPvp;
        this.description = description;
        this.offersCount = offersCount;
        this.minPriceWithoutDefaultOffer = minPriceWithoutDefaultOffer;
        this.attributes = new ArrayList<>();
        this.categoryId = categoryId;
    }

    /**
     * Leaves attributes null and oldPrice at 0, so getAttributes can return null for products
     * built this way.
     */
    public ProductDetail(String id, String longId, String title, Size size, String categoryId) {
        this.id = id;
        this.longId = longId;
        this.size = size;
        this.title = title;
        this.categoryId = categoryId;
    }

    /**
     * Reads the fifteen fields in exactly the order writeToParcel writes them. Any reordering on
     * one side breaks the other side.
     */
    protected ProductDetail(Parcel in) {
        id = in.readString();
        title = in.readString();
        parentProductVariantId = in.readString();
        // Nested parcelables are read with their own class's loader so the matching CREATOR is
        // found.
        size = in.readParcelable(Size.class.getClassLoader());
        brand = in.readParcelable(Brand.class.getClassLoader());
        oldPrice = in.readInt();
        description = in.readString();
        // A null image list written by writeStringList reads back as null, not as an empty list.
        imageUrlList = in.createStringArrayList();
        mainImageUrl = in.readString();
        // Attribute.CREATOR rebuilds each entry; a null list written by writeTypedList comes back
        // null.
        attributes = in.createTypedArrayList(Attribute.CREATOR);
        color = in.readParcelable(Color.class.getClassLoader());
        categoryId = in.readString();
        offersCount = in.readInt();
        minPriceWithoutDefaultOffer = in.readInt();
        longId = in.readString();
    }

    /**
     * The narrowest constructor, setting only id, title, old price and category; attributes remain
     * null.
     */
    public ProductDetail(String productId, String productTitle, int productOldPrice, String categoryId) {
        this.id = productId;
        this.title = productTitle;
        this.oldPrice = productOldPrice;
        this.categoryId = categoryId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Nested size, brand and color go through writeParcelable, so null values are allowed. Keep the order
     * in step with the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(parentProductVariantId);
        dest.writeParcelable(size, flags);
        dest.writeParcelable(brand, flags);
        dest.writeInt(oldPrice);
        dest.writeString(description);
        dest.writeStringList(imageUrlList);
        dest.writeString(mainImageUrl);
        dest.writeTypedList(attributes);
        dest.writeParcelable(color, flags);
        dest.writeString(categoryId);
        dest.writeInt(offersCount);
        dest.writeInt(minPriceWithoutDefaultOffer);
        dest.writeString(longId);
    }

    public static final Creator<ProductDetail> CREATOR = new Creator<ProductDetail>() {
        @Override
        public ProductDetail createFromParcel(Parcel in) {
            return new ProductDetail(in);
        }

        @Override
        public ProductDetail[] newArray(int size) {
            return new ProductDetail[size];
        }
    };

    public String getId() {
        return id;
    }

    public Size getSize() {
        return size;
    }

    public int getOldPrice() {
        return oldPrice;
    }

    public String getDescription() {
        return description;
    }

    public String getMainImageUrl() {
        return mainImageUrl;
    }

    public String getTitle() {
        return title;
    }

    public List<Attribute> getAttributes() {
        // Returns the stored list itself, which is null when the product was built by a
        // constructor that does not create one, or when a null list was parceled.
        return attributes;
    }

    public void setSize(Size size) {
        this.size = size;
    }

    public void setImageUrlList(List<String> imageUrlList) {
        this.imageUrlList = imageUrlList;
    }

    public void setMainImageUrl(String mainImageUrl) {
        this.mainImageUrl = mainImageUrl;
    }

    public Color getColor() {
        return color;
    }

    public void setColor(Color color) {
        this.color = color;
    }

    public Brand getBrand() {
        return brand;
    }

    public void setBrand(Brand brand) {
        this.brand = brand;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getSizeTitle() {
        // Returns null when no size is set, so Offer.getSizeTitle gives null both with no product
        // and with a product lacking a size.
        return getSize() != null ? getSize().getTitle() : null;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }
}
