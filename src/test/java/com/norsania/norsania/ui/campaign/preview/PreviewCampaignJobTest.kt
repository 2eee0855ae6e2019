package com.norsania.norsania.ui.campaign.preview

import backend.NorsaniaBackend
import com.norsania.br.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.appOn
import testing.eventually
import testing.launchMain
import testing.navOf
import testing.settle
import testing.shows
import testing.labelled
import testing.progressOver

/** A campaign that opens later, tapped on the home or followed by a link, shows its preview with the stand-in's opening date; Back leaves a link's preview for the home. */
@RunWith(RobolectricTestRunner::class)
class PreviewCampaignJobTest {
    private val backend = NorsaniaBackend().start(0)

    @After
    fun stop() = backend.stop()

    @Test
    fun aComingCampaignOpensItsPreview() {
        appOn(backend)
        val main = launchMain()
        assertTrue(eventually { labelled(main.window.decorView, "Inverno Próximo").isNotEmpty() })
        labelled(main.window.decorView, "Inverno Próximo").first().performClick()
        settle()
        assertEquals(R.id.previewCampaignFragment, navOf(main).currentDestination?.id)
        assertTrue(backend.requests().any { it.path == "/mosaic/getPreopenData/campaign/5003/channel/50" })
        // "Inverno Próximo" opens to all on 2027-02-01
        assertTrue(shows(main, "1 de fevereiro"))
        assertTrue(shows(main, "Seja Premium"))
    }

    @Test
    fun aLinkToAComingCampaignOpensItsPreview() {
        appOn(backend)
        val main = launchMain("exampleshop://?section=index&campaign=5003")
        assertTrue(eventually { navOf(main).currentDestination?.id == R.id.previewCampaignFragment })
        assertTrue(shows(main, "1 de fevereiro"))
        assertTrue(eventually { !progressOver() }) // no progress left over it (the home's, covered by it)

        // Back leaves the preview for the home, not for the campaign home that opened it
        main.onBackPressedDispatcher.onBackPressed()
        settle()
        assertEquals(R.id.showcaseHomeFragment, navOf(main).currentDestination?.id)
    }
}
