package browser

import android.content.Context
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent

/** Opens a web page (a menu link of my account) in a Custom Tab over the app. */
object CustomTabs {
    fun open(context: Context, url: Uri) {
        CustomTabsIntent.Builder().build().launchUrl(context, url)
    }
}
