// Stand-in for Microsoft Clarity (com.microsoft.clarity, not served here): only the members the app
// calls. Records and sends no session.
package com.microsoft.clarity

import android.content.Context

object Clarity {

    @JvmStatic
    fun initialize(context: Context, config: ClarityConfig): Boolean {
        return true
    }

    @JvmStatic
    fun setCustomUserId(customUserId: String): Boolean {
        return true
    }
}

class ClarityConfig(projectId: String)
