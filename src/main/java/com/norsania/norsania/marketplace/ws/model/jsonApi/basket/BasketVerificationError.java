/*
 * Describes one basket verification failure read from JSON through Gson names: a numeric error
 * code, the offer it concerns and an optional new price. getErrorText turns the code into a
 * message resource id and falls back to a generic add-to-cart message for unknown codes. Equality
 * and hashing use only the code, so errors for different offers with the same code compare equal.
 */
package com.norsania.norsania.marketplace.ws.model.jsonApi.basket;

import androidx.annotation.IntDef;

import com.google.gson.annotations.SerializedName;
import com.norsania.norsania.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class BasketVerificationError {

    public static final int STOCK_ERROR = 200;
    public static final int AVAILABLE_ERROR = 100;
    public static final int ADDING_ERROR = 300;
    @SerializedName("error")
    private Integer code;
    @SerializedName("offer_id")
    private String offerId;
    @SerializedName("new_price")
    private Integer newPrice;

    public BasketVerificationError(int code, String offerId) {
        this.code = code;
        this.offerId = offerId;
    }

    public String getOfferId() {
        return offerId;
    }

    public int getCode() {
        return code;
    }

    /**
     * The Integer is unboxed here, so this throws NullPointerException when the JSON had no
     * new_price.
     */
    public int getNewPrice() {
        return newPrice;
    }

    public int getErrorText(){
        // For example, code 200 gives error_verify_200, while an unlisted code such as 400 gives
        // error_add_to_cart_generic.
        switch (this.code){
            case AVAILABLE_ERROR:
                return R.string.error_verify_100;
            case STOCK_ERROR:
                return R.string.error_verify_200;
            case ADDING_ERROR:
                return R.string.error_verify_300;
            default:
                return R.string.error_add_to_cart_generic;
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        BasketVerificationError that = (BasketVerificationError) o;

        return (this.code == that.getCode());
    }

    @Override
    public int hashCode() {
        int result = code;
        // With the code as the only input, the hash is 31 times the code; code 100 hashes to 3100.
        result = 31 * result;
        return result;
    }

    /**
     * Lets lint restrict annotated ints to the three known codes. With SOURCE retention the
     * annotation does not exist at runtime.
     */
    @IntDef({AVAILABLE_ERROR, STOCK_ERROR, ADDING_ERROR})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ERROR_CODE {}
}
