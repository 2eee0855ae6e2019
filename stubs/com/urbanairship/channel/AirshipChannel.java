// Stand-in for Urban Airship's channel (not served here): no channel is ever registered, so the id is null.
package com.urbanairship.channel;

public class AirshipChannel {
    public String getId() {
        return null;
    }
}
