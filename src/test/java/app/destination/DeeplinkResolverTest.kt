/*
 * Sends links through a DeeplinkResolver built from the two processors and checks which
 * Destination each link resolves to. App-scheme links are routed by their section parameter and
 * web links by their host; anything else falls back to the home.
 */
package app.destination

import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import app.deeplink3.StorefrontDeeplinkProcessor
import app.deeplink3.TorrotiaDeeplinkProcessor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Where a link that opens the app leads (InitialActivity hands its intent's link to the resolver). */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class DeeplinkResolverTest {

    private val resolver = ApplicationProvider.getApplicationContext<android.content.Context>().let {
        DeeplinkResolver(StorefrontDeeplinkProcessor(it), TorrotiaDeeplinkProcessor(it))
    }

    /**
     * The text is parsed with Uri first, because the resolver takes a Uri, not a string.
     */
    private fun resolve(link: String) = resolver.resolve(Uri.parse(link))

    @Test
    fun appSchemeLinksOpenTheirSectionAndUnknownSectionsTheHome() {
        assertEquals(Destination.Basket, resolve("exampleshop://open?section=basket"))
        assertEquals(Destination.MyAccount, resolve("exampleshop://open?section=myaccount"))
        // An unknown section falls back to Index instead of failing.
        assertEquals(Destination.Index, resolve("exampleshop://open?section=nothing"))
    }

    @Test
    fun webLinksOpenOutsideTheAppExceptTheShopsOwnHost() {
        val foreign = "https://www.otherplace.example/page"
        assertEquals(Destination.DirectUrl(foreign), resolve(foreign))
        val own = "https://viagens.storefront.example/oferta"
        // The shop's own travel host keeps the link inside the app, as a campaign carrying the
        // whole address.
        assertEquals(Destination.TravelCampaign(own), resolve(own))
        // A scheme neither processor handles lands on Index.
        assertEquals(Destination.Index, resolve("mailto:someone"))
    }
}
