/*
 * Gson-mapped checkout payload pairing an identifier with the selected package. The selected
 * package is read from the "packageSelected" object and resolved further through
 * PackageSelectedData.
 */
package com.norsania.norsania.model.generic;

import com.google.gson.annotations.SerializedName;
import com.norsania.norsania.model.homedecor.PackageSelectedData;

public class CheckoutData {

    @SerializedName("id")
    private String id;

    @SerializedName("packageSelected")
    private PackageSelectedData packageSelected;

    public String getId() {
        return id;
    }

    public PackageSelectedData getPackageSelected() {
        return packageSelected;
    }
}
