/*
 * Turns a URL delivered by the Marketing Cloud SDK into a PendingIntent that opens InitialActivity
 * with the URL as its data. handleUrl logs the URL and its source first, then delegates, and it
 * never returns null itself.
 */
package app.deeplink

import android.app.PendingIntent
import android.app.TaskStackBuilder
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.norsania.norsania.ui.login.initial.InitialActivity
import com.salesforce.marketingcloud.UrlHandler
import logging.Logger2
import app.layout.LayoutType

class DeepLinkUrlHandler : UrlHandler {

    override fun handleUrl(context: Context, url: String, urlSource: String): PendingIntent? {
        Logger2.log("(setUrlHandler) Handling URL: $url from source: $urlSource")
        return createPendingIntent(context, url)
    }

    private fun createPendingIntent(context: Context, url: String): PendingIntent {
        val stackBuilder: TaskStackBuilder = TaskStackBuilder.create(context)

        val activityIntent: Intent = InitialActivity.createIntent(context)
            .setData(Uri.parse(url))

        // This places the parent activities declared for InitialActivity beneath it, so back
        // navigation from the opened screen follows that chain.
        stackBuilder.addNextIntentWithParentStack(activityIntent)

        // Apps targeting Android 12 or later must set FLAG_IMMUTABLE. FLAG_UPDATE_CURRENT makes a
        // matching existing PendingIntent take this intent's extras.
        val resultPendingIntent: PendingIntent =
            stackBuilder.getPendingIntent(
                LayoutType.Default.nextRequestCode(),
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        return resultPendingIntent;
    }

}
