/*
 * Holds two fixed arrays of numeric-string IDs in a companion object, readable without creating an
 * instance.
 */
package com.norsania.norsania.tracking.trackers.firebase

class BannerMKTEventIds {
    companion object {

        val bannerMKTCarouselIds = arrayOf("41650", "41670", "41760", "41790")

        val bannerMKTOtherIds = arrayOf(
                "41690", "41700", "41730", "41770",
                "41800", "41830"
        )

    }
}
