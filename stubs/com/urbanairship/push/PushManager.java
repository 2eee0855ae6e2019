// Stand-in for Urban Airship's push manager (not served here): keeps nothing.
package com.urbanairship.push;

public class PushManager {
    public void setUserNotificationsEnabled(boolean enabled) {
    }
}
