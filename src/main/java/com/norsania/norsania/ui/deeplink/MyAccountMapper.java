/*
 * Chooses an account screen from the single segment at index 2 of paths. No target takes an id, so
 * each case returns its activity's createIntent directly, and fullPath is not read. A missing or
 * unrecognised segment gives getDefaultIntent.
 */
package com.norsania.norsania.ui.deeplink;

import android.content.Context;
import android.content.Intent;

import com.norsania.norsania.ui.mgm.MGMActivity;
import com.norsania.norsania.ui.myaccount.PersonalInfoActivity;
import com.norsania.norsania.ui.myaccount.orders.OrdersActivity;
import com.norsania.norsania.ui.myaccount.orders.VouchersPromotionsActivity;
import com.norsania.norsania.ui.myaccount.premium.PremiumActivity;

/**
 * Maps "/myaccount/<section>" deep links to the account screen of that section (orders,
 * premium, profile, vouchers, sponsor); any other section opens the default screen.
 */
class MyAccountMapper extends BaseMapper {

    /**
     * Index of the section segment; an array of length 2 or less leaves the action empty.
     */
    private static final int MYACCOUNT_PATH_POSITION = 2;

    /**
     * Matched against the lower-cased segment, so these constants must stay lower-case.
     */
    private static final String MYACCOUNT_ORDERS = "orders"; //NON-NLS
    private static final String MYACCOUNT_PREMIUM = "premium"; //NON-NLS
    private static final String MYACCOUNT_PROFILE = "profile"; //NON-NLS
    private static final String MYACCOUNT_VOUCHERS = "vouchers"; //NON-NLS
    private static final String MYACCOUNT_SPONSOR = "sponsor"; //NON-NLS

    public static Intent check(String[] paths, String fullPath, Context context) {
        // The empty default sends a short path to the default case instead of reading past the
        // array's end.
        String action = "";

        if (paths.length > MYACCOUNT_PATH_POSITION) {
            action = paths[MYACCOUNT_PATH_POSITION];
        }

        // "Orders" lower-cases to "orders" and opens OrdersActivity; an empty action matches no
        // case.
        switch (action.toLowerCase()) {
            case MYACCOUNT_ORDERS:
                return OrdersActivity.createIntent(context);

            case MYACCOUNT_PREMIUM:
                return PremiumActivity.createIntent(context);

            case MYACCOUNT_PROFILE:
                return PersonalInfoActivity.createIntent(context);

            case MYACCOUNT_VOUCHERS:
                return VouchersPromotionsActivity.createIntent(context);

            // The sponsor section opens MGMActivity.
            case MYACCOUNT_SPONSOR:
                return MGMActivity.createIntent(context);

            default:
                return getDefaultIntent(context);
        }
    }
}
