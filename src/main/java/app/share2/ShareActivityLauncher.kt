/*
 * Shares a code through the platform share chooser. share() reads the title, subject and message
 * from string resources, appends the URL that ShareUrlComposer builds for the code, and passes
 * them to createShareIntent. That method wraps a plain-text ACTION_SEND intent in a chooser, which
 * the activity then starts.
 */
package app.share2

import android.content.Intent
import app.share.ShareUrlComposer
import com.norsania.br.R
import com.norsania.norsania.ui.base.BaseActivity

class ShareActivityLauncher(
    private val activity: BaseActivity,
    private val shareUrlComposer: ShareUrlComposer
) : ShareLauncher {

    private fun createShareIntent(chooserTitle: String, subject: String, text: String): Intent {
        val share = Intent().apply {
            action = Intent.ACTION_SEND
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, text)
            putExtra(Intent.EXTRA_SUBJECT, subject)
        }
        // The chooser asks the user to pick a target app, with chooserTitle as its heading.
        return Intent.createChooser(share, chooserTitle)
    }

    override fun share(shareCode: String, amount: Int) {
        // An empty code returns before any intent is built, so nothing is shown; a code made only
        // of spaces still passes.
        if (shareCode.isEmpty()) return

        val shareTitle = activity.getString(R.string.mgm_share_title)
        // The amount goes in as a string here but as an Int in the subject on the next line; each
        // is a format argument for its resource.
        val genericText = activity.getString(R.string.mgm_share_generictext, amount.toString(), shareCode)
        val shareSubject = activity.getString(R.string.mgm_facebookshare_title, amount)
        // Joins message and URL with one space, for example message "Get 10" and URL "u" give "Get
        // 10 u".
        val shareText = String.format(
            "%s %s",
            genericText,
            shareUrlComposer.buildItemUrl(shareCode)
        )

        val shareIntent = createShareIntent(shareTitle, shareSubject, shareText)
        // Started for a result, with request code 0.
        activity.startActivityForResult(shareIntent, 0)
    }
}
