/*
 * Contract for screen views, by activity and name or by screen data.
 */
package com.norsania.norsania.tracking.interfaces

import android.app.Activity

import com.norsania.norsania.tracking.model.ScreenData

interface ScreenTrackable {
    fun track(activity: Activity, screen: String)
    fun trackScreenPath(screen: ScreenData)
}
