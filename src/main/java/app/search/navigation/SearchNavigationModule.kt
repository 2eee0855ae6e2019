package app.search.navigation

import android.app.Activity
import basket.BasketDelegate
import com.norsania.norsania.ui.marketplace.webview.VtexWebViewActivity
import torrotia.TorrotiaDelegate

/**
 * Activity module of the search and showcase screens: their marketplace (torrotia) links open in
 * the store's web view, as the launcher and the product search open a DeeplinkTarget.TorrotiaUrl.
 */
class SearchNavigationModule {
    fun provideTorrotiaDelegate(activity: Activity, basketDelegate: BasketDelegate): TorrotiaDelegate =
        object : TorrotiaDelegate {
            override fun openUrl(url: String) =
                activity.startActivity(VtexWebViewActivity.createIntent(activity, url))
        }
}
