// Stand-in for Microsoft Clarity (com.microsoft.clarity, not served here): only the members the app
// calls. Records the configuration and the user id it is given; records and sends no session.
package com.microsoft.clarity

import android.content.Context

object Clarity {
    var config: ClarityConfig? = null
        private set
    var customUserId: String? = null
        private set

    @JvmStatic
    fun initialize(context: Context, config: ClarityConfig): Boolean {
        this.config = config
        return true
    }

    @JvmStatic
    fun setCustomUserId(customUserId: String): Boolean {
        this.customUserId = customUserId
        return true
    }
}

class ClarityConfig(val projectId: String)
