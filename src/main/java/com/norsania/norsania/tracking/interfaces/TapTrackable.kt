/*
 * Contract for taps on thumbnails and slots, flagged by page and marketplace.
 */
package com.norsania.norsania.tracking.interfaces

interface TapTrackable {
    fun tapOnThumbnail(isMarketplace: Boolean)
    fun tapOnSlot(isHomePage: Boolean, isMarketplace: Boolean)
}
