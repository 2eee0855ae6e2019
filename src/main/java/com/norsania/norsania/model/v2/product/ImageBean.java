package com.norsania.norsania.model.v2.product;

import com.google.gson.annotations.SerializedName;

/**
 * A product image, from the "image" table of the product response; its id carries the image tag
 * (templ, zoom, ...) and the product id, ordain gives its order.
 */
public class ImageBean {

    @SerializedName("id")
    private String id;

    @SerializedName("path")
    private String path;

    @SerializedName("ordain")
    private String ordain;

    public String getId() {
        return id;
    }

    public String getPath() {
        return path;
    }

    public String getOrdain() {
        return ordain;
    }
}
