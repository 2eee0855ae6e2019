/*
 * searchQueryTracker forwards the query text and its success flag directly to
 * NorsaniaTrack.Instance.onSearch.
 */
package com.norsania.norsania.marketplace.view.search

import com.norsania.norsania.marketplace.managers.TrackerManager
import com.norsania.norsania.marketplace.view.productListing.MyAccountDataProvider
import com.norsania.norsania.track.NorsaniaTrack
import javax.inject.Inject

class SearchTracker @Inject constructor(
    private val tracker: TrackerManager,
    private val myAccountDataProvider: MyAccountDataProvider
) {

    fun searchQueryTracker(query: String, isSuccessful: Boolean) {
        NorsaniaTrack.Instance.onSearch(query, isSuccessful)
    }
}
