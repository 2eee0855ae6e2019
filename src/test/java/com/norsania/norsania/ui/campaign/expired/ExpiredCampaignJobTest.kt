package com.norsania.norsania.ui.campaign.expired

import backend.NorsaniaBackend
import com.norsania.br.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.appOn
import testing.launchMain
import testing.navOf
import testing.settle
import testing.shows

/** A link to a campaign the stand-in no longer holds opens from the app's start on the expired screen; its description and buttons read their texts; its button goes back to the home. */
@RunWith(RobolectricTestRunner::class)
class ExpiredCampaignJobTest {
    private val backend = NorsaniaBackend().start(0)

    @After
    fun stop() = backend.stop()

    @Test
    fun aGoneCampaignShowsTheExpiredScreen() {
        appOn(backend)
        val main = launchMain("exampleshop://?section=index&campaign=4999")
        assertEquals(R.id.expiredCampaignFragment, navOf(main).currentDestination?.id)
        assertTrue(shows(main, "Esta campanha já terminou"))
        assertEquals(listOf("Com o Premium você entra nas campanhas antes de todo mundo.", "Seja Premium", "Continuar comprando"),
            listOf(R.id.expired_description, R.id.expired_navigate_to_banner_button, R.id.expired_navigate_to_brand_button)
                .map { main.findViewById<android.widget.TextView>(it).text.toString() })
        main.findViewById<android.view.View>(R.id.expired_navigate_to_brand_button).performClick()
        settle()
        assertEquals(R.id.showcaseHomeFragment, navOf(main).currentDestination?.id)
    }
}
