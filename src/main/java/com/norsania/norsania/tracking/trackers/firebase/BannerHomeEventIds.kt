/*
 * Holds two fixed arrays of numeric-string IDs in a companion object, so callers read them without
 * an instance.
 */
package com.norsania.norsania.tracking.trackers.firebase

class BannerHomeEventIds {
    companion object {

        val bannerHomeCarouselIds = arrayOf(
                "41210", "41310", "41410", "41510",
                "41250", "41350", "41450", "41550"
        )

        val bannerHomeOtherIds = arrayOf("41430", "41470", "41490")

    }
}
