// Stand-in for the Marketing Cloud SDK's URL handler contract (not served here); the app implements it.
package com.salesforce.marketingcloud

import android.app.PendingIntent
import android.content.Context

interface UrlHandler {
    fun handleUrl(context: Context, url: String, urlSource: String): PendingIntent?
}
