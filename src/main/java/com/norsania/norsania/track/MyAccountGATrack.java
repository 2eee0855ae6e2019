/*
 * Reports the my-account order detail page as a page view through the shared GATrack instance,
 * with a fixed section and path.
 */
package com.norsania.norsania.track;

public class MyAccountGATrack {

    public static void trackOrderDetailPage() {
        GATrack.getInstance().trackPage("myAccount", "/myaccount/orderview");
    }

}
