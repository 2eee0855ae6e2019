/*
 * Contract for reporting a home banner click by id and name.
 */
package com.norsania.norsania.tracking.interfaces

interface BannerHomeTrackable {
    fun trackBannerClick(bannerId: String, name: String)
}
