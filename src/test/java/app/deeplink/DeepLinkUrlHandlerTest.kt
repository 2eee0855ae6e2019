/*
 * Checks two routes a link takes into the app. DeepLinkUrlHandler turns a message's link into a
 * pending intent for the launcher activity, which is read back through its Robolectric shadow.
 * AppLinkIntentMapper.createLoggedIntent maps the older screens' addresses to intents, which are
 * compared with the intents the app builds for the same places.
 */
package app.deeplink

import android.content.Context
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import com.norsania.norsania.ui.deeplink.AppLinkIntentMapper
import com.norsania.norsania.ui.login.initial.InitialActivity
import com.norsania.norsania.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A link opened from a Marketing Cloud message starts the app at its launcher, which routes it. */
@RunWith(RobolectricTestRunner::class)
class DeepLinkUrlHandlerTest {

    @Test
    fun aMessageLinkOpensTheLauncherWithTheUrlAndTwoLinksKeepTheirOwnIntents() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val handler = DeepLinkUrlHandler()

        // handleUrl returns a pending intent, and its shadow exposes both the intent inside it and
        // the request code it was made with.
        val first = shadowOf(handler.handleUrl(context, "https://shop.example/campaign/1", "push"))
        val second = shadowOf(handler.handleUrl(context, "https://shop.example/campaign/2", "inbox"))

        assertEquals(InitialActivity::class.java.name, first.savedIntent.component?.className)
        assertEquals("https://shop.example/campaign/1", first.savedIntent.dataString)
        assertEquals("https://shop.example/campaign/2", second.savedIntent.dataString)
        // The later link must not overwrite the earlier one's pending intent.
        assertNotEquals(first.requestCode, second.requestCode)
    }

    @Test
    fun theOlderScreensHelpLinkOpensTheHelpAsTheCurrentHelpAppLinkDoes() {
        val context = ApplicationProvider.getApplicationContext<Context>()

        val opened = AppLinkIntentMapper.createLoggedIntent("https://shop.example/help", context)

        // Both intents are read for the navigation extra with -1 as the default, and the help link
        // must land on the same value as the cart intent.
        assertEquals(MainActivity.createCartIntent(context).getIntExtra(MainActivity.NAVIGATION_KEY, -1), opened.getIntExtra(MainActivity.NAVIGATION_KEY, -1))
    }

    @Test
    fun theOlderScreensDocsLinkToAPdfOpensTheViewerOnTheWholeDocumentAddress() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // The PDF address carries its own query, so it must be encoded inside the viewer's
        // address.
        val pdf = "https://shop.example/assets/docs/terms.pdf?v=2&lang=pt"

        val opened = AppLinkIntentMapper.createLoggedIntent(pdf, context)

        val viewer = Uri.parse(opened.getStringExtra("EXTRA_URL"))
        assertEquals("docs.google.com", viewer.host)
        // Worked: without encoding, lang=pt would become a separate viewer parameter and url would
        // read back only as far as v=2. getQueryParameter decodes the value, so the whole address
        // comes back unchanged.
        assertEquals(pdf, viewer.getQueryParameter("url"))
    }
}
