/*
 * Contract for reporting a marketing banner click by position and id.
 */
package com.norsania.norsania.tracking.interfaces

interface BannerMKTTrackable {
    fun trackBannerMKTClick(bannerPosition: String, bannerId: String)
}
