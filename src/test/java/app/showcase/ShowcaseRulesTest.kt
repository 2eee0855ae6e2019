/*
 * Checks ShowcaseItemMapper's flattening of a MosaicRemote into typed rows with section titles and
 * in-section positions. It also checks the isAdultContent extension on a campaign and the ratio
 * SliderImageView picks for a slot type.
 */
package app.showcase

import ads.AdSlot
import ads.ShowcaseItemMapper
import app.campaign.isAdultContent
import androidx.test.core.app.ApplicationProvider
import com.norsania.norsania.utils.view.images.SliderImageView
import com.norsania.remote.model.showcase.section.MosaicRemote
import com.norsania.remote.model.showcase.section.ShowcaseSectionElementBannerRemote
import com.norsania.remote.model.showcase.section.ShowcaseSectionElementCampaignRemote
import com.norsania.remote.model.showcase.section.ShowcaseSectionElementSliderRemote
import com.norsania.remote.model.showcase.section.ShowcaseSectionRemote
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The home showcase's mosaic rows (what the showcase page lists), its adult-campaign rule and its sliders' ratios. */
@RunWith(RobolectricTestRunner::class)
class ShowcaseRulesTest {

    /**
     * Only the first argument, the slot count, varies. It decides which banner row type the mapper
     * picks.
     */
    private fun banner(slots: Int) = ShowcaseSectionElementBannerRemote(slots, "1", null, null, "b.jpg", null, null)

    @Test
    fun mosaicRowsFollowSectionsElementTypesAndTheAdRow() {
        // The titled section holds a three-slot banner, a two-slot banner and a slider. The
        // untitled section holds one campaign.
        val mosaic = MosaicRemote(
            sections = listOf(
                ShowcaseSectionRemote("Moda", listOf(banner(3), banner(2), ShowcaseSectionElementSliderRemote(listOf(banner(6))))),
                ShowcaseSectionRemote(null, listOf(ShowcaseSectionElementCampaignRemote(pk = 5, name = "C", businessType = "FS"))),
            )
        )

        val rows = ShowcaseItemMapper().toShowcaseItems(mosaic, showAdvertise = true)

        // Only the titled section gets a HEADER row. The three-slot banner maps to
        // BANNER_FULL_WIDE and the two-slot one to BANNER. ADVERTISE comes last because
        // showAdvertise is true.
        assertEquals(
            listOf(AdSlot.HEADER, AdSlot.BANNER_FULL_WIDE, AdSlot.BANNER, AdSlot.BANNER_SLIDER, AdSlot.CAMPAIGN, AdSlot.ADVERTISE),
            rows.map { it.type }
        )
        // Positions restart in every section; header and ad rows have none.
        assertEquals(listOf(-1, 0, 1, 2, 0, -1), rows.map { it.relativePosition })
        // rows[1] is the first banner, and it carries its section's title.
        assertEquals("Moda", rows[1].sectionTitle)
        // With showAdvertise false the ad row is dropped, so the campaign row ends the list.
        assertEquals(AdSlot.CAMPAIGN, ShowcaseItemMapper().toShowcaseItems(mosaic, showAdvertise = false).last().type)
    }

    @Test
    fun onlyAPositiveAdultFlagAsksForTheDisclaimer() {
        // A campaign built without campaignAdult is not adult content.
        val campaign = ShowcaseSectionElementCampaignRemote(pk = 5, name = "C", businessType = "FS")
        assertFalse(campaign.isAdultContent())
        campaign.campaignAdult = 1
        assertTrue(campaign.isAdultContent())
    }

    @Test
    fun aTabletLandscapeSlotTakesItsOwnRatio() {
        // The view is built with no attributes, so setSlotType alone sets the 0.33 ratio.
        val slider = SliderImageView(ApplicationProvider.getApplicationContext(), null)
        slider.setSlotType("TABLET_LANDSCAPE_SLOT")
        assertEquals(0.33f, slider.getSelectedRatio(), 0.001f)
    }
}
