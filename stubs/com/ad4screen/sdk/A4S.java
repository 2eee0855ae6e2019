// Stand-in for Accengage A4S (com.ad4screen.sdk, not served here): only the members the app calls.
// One in-process instance; records and sends nothing.
package com.ad4screen.sdk;

import android.content.Context;

import com.ad4screen.sdk.service.modules.profile.DeviceInformation;

public class A4S {
    private static final A4S INSTANCE = new A4S();

    public static A4S get(Context context) {
        return INSTANCE;
    }

    public void updateDeviceInformation(DeviceInformation deviceInformation) {
    }

    public void setPushNotificationLocked(boolean locked) {
    }
}
