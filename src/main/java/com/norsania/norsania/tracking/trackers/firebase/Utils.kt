/*
 * Holds static helpers that the Firebase tracker and its event building use. They name the product
 * list an item came from, turn home and marketing banner ids into labels and actions, and decide
 * whether a banner click is tracked. Tracking is decided by whether the id is in the id sets of
 * BannerHomeEventIds or BannerMKTEventIds.
 */
package com.norsania.norsania.tracking.trackers.firebase

class Utils {

    companion object {

        @JvmStatic fun createFirebaseItemListType(fromSearch: Boolean, isRelatedProduct: Boolean,
                                                  isMostWanted: Boolean, isEvent: Boolean): String {
            val list: String

            // The flags are checked in a fixed order, and the first true flag wins. For example,
            // fromSearch=true with isRelatedProduct=true gives "related products", and all flags
            // false gives "category products list".
            list = if (isRelatedProduct) {
                "related products"
            } else if (isMostWanted) {
                "most wanted products"
            } else if (fromSearch) {
                "search list"
            } else if (isEvent) {
                "event products list"
            } else {
                "category products list"
            }

            return list
        }

        @JvmStatic fun getBannerHomeLabel(bannerId: String): String {
            var label = bannerId
            // A carousel id always maps to "col_1". Another listed id such as "5" becomes "col_5",
            // and an unlisted id is returned unchanged.
            if (BannerHomeEventIds.bannerHomeCarouselIds.contains(bannerId)) {
                label = "col_1"
            } else if (BannerHomeEventIds.bannerHomeOtherIds.contains(bannerId)) {
                label = "col_$bannerId"
            }
            return label
        }

        @JvmStatic fun getBannerMKTAction(bannerId: String): String {
            return bannerId
        }

        @JvmStatic fun getBannerMKTLabel(bannerPosition: String): String {
            return bannerPosition
        }

        /**
         * This uses the same two lists as getBannerHomeLabel, so every tracked id gets a "col_"
         * label.
         */
        @JvmStatic fun isShouldTrackBannerHome(bannerId: String): Boolean {
            return (BannerHomeEventIds.bannerHomeCarouselIds.contains(bannerId) || BannerHomeEventIds.bannerHomeOtherIds.contains(bannerId))
        }

        @JvmStatic fun isShouldTrackBannerMKT(bannerId: String): Boolean {
            return BannerMKTEventIds.bannerMKTCarouselIds.contains(bannerId) || BannerMKTEventIds.bannerMKTOtherIds.contains(bannerId)
        }
    }
}
