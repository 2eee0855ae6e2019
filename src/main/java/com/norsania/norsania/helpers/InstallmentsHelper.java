package com.norsania.norsania.helpers;

import android.content.Context;
import android.text.TextUtils;

import com.norsania.norsania.R;

/**
 * Helper class with several helper methods to manage list of installments for credit card payments.
 */
public class InstallmentsHelper {

    /**
     * Method to prepare the installments string with price and number of installments
     */
    public static String getInstallmentsString(Context context, String installmentPrice, String installmentCount) {
        // An empty string, not null, is returned when either value is invalid, so callers can set
        // it straight into a view.
        String installmentsStr = "";

        if (isValidInstallmentValue(installmentPrice) && isValidInstallmentValue(installmentCount)) {
            // The resource format receives price first, then count.
            installmentsStr = String.format(context.getString(R.string.checkout_parcel), installmentPrice, installmentCount);
        }
        return installmentsStr;
    }

    /**
     * Helper method to check if the installments value is valid,
     * only valid if :
     *  - not empty AND
     *  - not equal to "0"
     */
    public static boolean isValidInstallmentValue(String value) {
        // Only the exact string "0" is rejected; "0.00" or " 0" pass as valid.
        return !TextUtils.isEmpty(value) && !value.equals("0");
    }
}
