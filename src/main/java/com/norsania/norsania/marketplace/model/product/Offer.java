/*
 * A seller's offer for a product: id, price, stock counts, seller, and the product it belongs to,
 * either as a full ProductDetail or only its id. Getters that reach into the product (old price,
 * product id and size title) fall back to 0 or null when no ProductDetail is attached. Identity is
 * the id string alone, and parceling writes the attached ProductDetail and Seller in full.
 */
package com.norsania.norsania.marketplace.model.product;

import android.os.Parcel;
import android.os.Parcelable;

public class Offer implements Parcelable {

    private final String id;

    private final String idProductDetail;

    private ProductDetail productDetail;

    private long idProductVariant;

    private int price;

    private final int stock;

    private final int maximumAvailableStock;

    private Seller seller;

    /**
     * productDetail must not be null here, since its id is read before the field is set.
     */
    public Offer(String id, ProductDetail productDetail, int price, int stock, int maximumAvailableStock, Seller seller) {
        this(id, productDetail.getId(), price, stock, maximumAvailableStock, seller);
        this.productDetail = productDetail;
    }

    /**
     * The fourth argument is stored as stock and the fifth as maximumAvailableStock, so getStock
     * returns wantedStock.
     */
    public Offer(String id, String idProductDetail, int price, int wantedStock, int stock, Seller seller) {
        this.id = id;
        this.idProductDetail = idProductDetail;
        this.price = price;
        this.stock = wantedStock;
        this.maximumAvailableStock = stock;
        this.seller = seller;
    }


    /**
     * idProductVariant is only filled from a parcel; neither constructor sets it, so it is 0
     * otherwise. Reads follow writeToParcel's order.
     */
    protected Offer(Parcel in) {
        id = in.readString();
        idProductDetail = in.readString();
        productDetail = in.readParcelable(ProductDetail.class.getClassLoader());
        idProductVariant = in.readLong();
        price = in.readInt();
        stock = in.readInt();
        maximumAvailableStock = in.readInt();
        seller = in.readParcelable(Seller.class.getClassLoader());
    }

    public String getId() {
        return id;
    }

    public int getPrice() {
        return price;
    }

    public int getOldPrice() {
        return productDetail != null ? productDetail.getOldPrice() : 0;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public int getStock() {
        return stock;
    }

    public int getMaximumAvailableStock() {
        return maximumAvailableStock;
    }

    public Seller getSeller() {
        return seller;
    }

    public void setSeller(Seller seller) {
        this.seller = seller;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(idProductDetail);
        dest.writeParcelable(productDetail, flags);
        dest.writeLong(idProductVariant);
        dest.writeInt(price);
        dest.writeInt(stock);
        dest.writeInt(maximumAvailableStock);
        dest.writeParcelable(seller, flags);
    }

    public static final Creator<Offer> CREATOR = new Creator<Offer>() {
        @Override
        public Offer createFromParcel(Parcel in) {
            return new Offer(in);
        }

        @Override
        public Offer[] newArray(int size) {
            return new Offer[size];
        }
    };

    @Override
    public boolean equals(Object obj) {
        if (obj == null)
            return false;

        if (obj == this)
            return true;

        if (!(obj instanceof Offer))
            return false;

        // Compares only ids, so offers with different prices or sellers but the same id are equal;
        // id must be non-null here and in hashCode.
        return ((Offer) obj).id.equals(this.id);
    }

    @Override
    public int hashCode() {
        return this.id.hashCode();
    }

    public void setProductDetail(ProductDetail productDetail) {
        this.productDetail = productDetail;
    }

    public ProductDetail getProductDetail() {
        return productDetail;
    }

    /**
     * Reads the id from the attached ProductDetail, not idProductDetail, so an offer built from an
     * id string alone returns null here.
     */
    public String getProductId() {
        return this.productDetail != null ? productDetail.getId() : null;

    }

    public String getSizeTitle() {
        return this.productDetail != null ? productDetail.getSizeTitle() : null;
    }

}
