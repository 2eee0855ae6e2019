// Stand-in for Urban Airship's named user (not served here): keeps the id it is given.
package com.urbanairship.channel;

public class NamedUser {
    private String id;

    public void setId(String id) {
        this.id = id;
    }
}
