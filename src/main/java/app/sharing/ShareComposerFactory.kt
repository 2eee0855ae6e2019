package app.sharing

import android.content.Context
import app.share.ShareUrlComposer
import app.share2.ShareActivityLauncher
import app.share2.ShareLauncher
import com.norsania.norsania.ui.base.BaseActivity

/**
 * Creates the share launcher for a screen, bound to its hosting activity and the share-url composer.
 */
class ShareComposerFactory {
    fun create(
        context: Context,
        shareUrlComposer: ShareUrlComposer,
    ): ShareLauncher {
        // The cast throws ClassCastException unless the context is a BaseActivity, so callers must
        // pass the hosting activity, not an application context.
        val activity = context as BaseActivity
        return ShareActivityLauncher(activity, shareUrlComposer)
    }
}
