/*
 * Holds one voucher entry read by Gson from the voucher_*, vtypes_* and discount_type keys.
 * Amounts and dates stay strings, while status is an int compared with the VoucherStatus codes,
 * and isEnabled derives whether the voucher can be used from that status.
 */
package com.norsania.norsania.model.basket;

import com.google.gson.annotations.SerializedName;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class Voucher {

    /**
     * Groups the status codes as plain int constants inside an annotation type. SOURCE retention
     * means the annotation itself is dropped from compiled classes, while the constants stay
     * usable.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface VoucherStatus {
        int USED = 0;
        int ALMOST_EXPIRED = 1;
        int AVAILABLE = 2;
        int EXPIRED = 3;
    }

    @SerializedName("voucher_PK") private int pk;
    @SerializedName("voucher_description") private String description;
    @SerializedName("vtypes_name") private String typesName;
    @SerializedName("voucher_value") private String value;
    @SerializedName("voucher_expires") private String expirationDate;
    @SerializedName("voucher_used") private String useDate;
    @SerializedName("voucher_available") private String available;
    /**
     * Gson leaves this 0 when voucher_status is absent, and 0 reads as USED.
     */
    @SerializedName("voucher_status") private int status;
    @SerializedName("discount_type") private int discountType;
    @SerializedName("voucher_conditions") private String conditions;
    @SerializedName("voucher_type") private String type;
    @SerializedName("voucher_min_order_amount") private String minOrderAmount;
    @SerializedName("voucher_checked") private boolean checked;
    @SerializedName("vtypes_min_amount") private String vtypesMinAmount;

    public int getPk() {
        return pk;
    }

    public String getDescription() {
        return description;
    }

    public String getTypeName() {
        return typesName;
    }

    public String getValue() {
        return value;
    }

    public String getExpirationDate() {
        return expirationDate;
    }

    public String getUseDate() {
        return useDate;
    }

    public String getAvailable() {
        return available;
    }

    public int getStatus() {
        return status;
    }

    public int getDiscountType() {
        return discountType;
    }

    public String getConditions() {
        return conditions;
    }

    public String getType() {
        return type;
    }

    public boolean getChecked() {
        return checked;
    }

    /**
     * True only for AVAILABLE (2) and ALMOST_EXPIRED (1). USED (0), EXPIRED (3) and any other
     * number give false.
     */
    public boolean isEnabled() {
        return this.status == VoucherStatus.AVAILABLE || this.status == VoucherStatus.ALMOST_EXPIRED;
    }
}
