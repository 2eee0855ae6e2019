package com.norsania.norsania.track;

/**
 * One product line of a tracked basket or order: unit price, quantity and product id, as the
 * Adjust/Criteo and Facebook trackers read them.
 */
public class TrackingProduct {

    public float price;
    public int quantity;
    public String productID;

    public TrackingProduct(float price, int quantity, String productID) {
        this.price = price;
        this.quantity = quantity;
        this.productID = productID;
    }
}
