package com.norsania.norsania.utils;

import android.content.Context;

import com.ad4screen.sdk.A4S;

/**
 * Helpers over the Accengage (A4S) SDK.
 */
public final class A4SExt {

    private A4SExt() {
    }

    /** The member's push opt-in: a member who opts out has A4S push notifications locked. */
    public static void updateOptIn(Context context, boolean enabled) {
        A4S.get(context).setPushNotificationLocked(!enabled);
    }
}
