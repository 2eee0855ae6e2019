/*
 * Contract for app-level tracking setup: a startup hook plus setters for business unit and
 * environment.
 */
package com.norsania.norsania.tracking.interfaces

import android.content.Context

interface ApplicationTrackable {
    fun onApplicationCreate(context: Context, environment: String, isTablet: Boolean)
    fun setBusinessUnit(unit: String)
    fun setEnvironment(environment: String)
}
