// Stand-in for Accengage A4S (com.ad4screen.sdk, not served here): only the members the app calls.
// One in-process instance that records the device information it is given; sends nothing.
package com.ad4screen.sdk;

import android.content.Context;

import com.ad4screen.sdk.service.modules.profile.DeviceInformation;

import java.util.ArrayList;
import java.util.List;

public class A4S {
    private static final A4S INSTANCE = new A4S();

    public final List<DeviceInformation> updates = new ArrayList<>();

    /** Whether push notifications are locked (the member opted out). */
    public boolean pushNotificationLocked;

    public static A4S get(Context context) {
        return INSTANCE;
    }

    public void updateDeviceInformation(DeviceInformation deviceInformation) {
        updates.add(deviceInformation);
    }

    public void setPushNotificationLocked(boolean locked) {
        pushNotificationLocked = locked;
    }
}
