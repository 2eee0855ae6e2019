// Stand-in for Urban Airship (com.urbanairship.android:urbanairship-core, not served here): only the
// members the app calls. One in-process instance that records what it is given; sends nothing.
package com.urbanairship;

import com.urbanairship.analytics.Analytics;
import com.urbanairship.channel.AirshipChannel;
import com.urbanairship.channel.NamedUser;
import com.urbanairship.push.PushManager;

public class UAirship {
    private static final UAirship INSTANCE = new UAirship();

    private final NamedUser namedUser = new NamedUser();
    private final AirshipChannel channel = new AirshipChannel();
    private final Analytics analytics = new Analytics();
    private final PushManager pushManager = new PushManager();

    public static UAirship shared() {
        return INSTANCE;
    }

    public NamedUser getNamedUser() {
        return namedUser;
    }

    public AirshipChannel getChannel() {
        return channel;
    }

    public Analytics getAnalytics() {
        return analytics;
    }

    public PushManager getPushManager() {
        return pushManager;
    }
}
