package com.norsania.norsania.model.returns;

import com.google.gson.annotations.SerializedName;

/**
 * A return reason: its id and name, and its type ("1" main reason, "2" other reason,
 * "3" both; OrderReturnProductsPresenter).
 */
public class Reason {

    public Reason(String id, String name, String type) {
        this.id = id;
        this.name = name;
        this.type = type;
    }

    @SerializedName("id")
    private String id;

    @SerializedName("name")
    private String name;

    @SerializedName("type")
    private String type;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }
}
