// Stand-in for the Insider SDK (renamed here com.pelteno.insider; com.useinsider:insider, not served):
// only the members the app calls, under the names it calls them. Records what it is given; sends nothing.
package com.pelteno.insider

import android.app.Application

class Insider {
    var partnerName: String? = null
        private set
    var splashActivity: Class<*>? = null
        private set

    /** Initialises the SDK for [partnerName]. */
    fun o(application: Application, partnerName: String) {
        this.partnerName = partnerName
    }

    /** Names the activity that opens the app from a push. */
    fun I(splashActivity: Class<*>) {
        this.splashActivity = splashActivity
    }

    /** Whether [o] has run. */
    fun r(): Boolean = partnerName != null
}
