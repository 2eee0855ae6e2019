package app.campaign

import androidx.navigation.fragment.NavHostFragment
import backend.NorsaniaBackend
import catalog.item.BaseItem
import com.norsania.br.R
import com.norsania.norsania.ui.campaign.home.CampaignHomeFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.appOn
import testing.eventually
import testing.launchMain
import testing.shows
import testing.progressOver
import ui.graphics.UiText

/** A flash-sale campaign opened by a link over the home shows its home with the backend's category tree under its name as the title and its delivery dates, with no progress left over it (app start, component, backend stand-in). */
@RunWith(RobolectricTestRunner::class)
class CampaignHomeJobTest {
    private val backend = NorsaniaBackend().start(0)

    @After
    fun stop() = backend.stop()

    @Test
    fun campaignOpenedFromHomeShowsItsCategories() {
        // The app starts from its launcher with the stored member (it signs in) and opens MainActivity.
        appOn(backend)
        // A link to it opens its home over the showcase's, which is still loading
        val main = launchMain("exampleshop://?section=index&campaign=5001")
        val host = main.supportFragmentManager.findFragmentById(R.id.fragment_container) as NavHostFragment
        fun shown() = host.childFragmentManager.primaryNavigationFragment

        eventually { shown() is CampaignHomeFragment }
        val state = (shown() as CampaignHomeFragment).viewModel.getState()
        eventually { !state.value.isLoading && state.value.items.isNotEmpty() }

        assertEquals(listOf("Camisetas", "Calças"), state.value.items.map { ((it as BaseItem).name as UiText.LiteralText).text })
        assertEquals("Verão Azul", main.supportActionBar?.title)
        // its delivery window for the member's delivery zone (2027-02-10 to 2027-02-20)
        assertTrue(shows(main, "10 fev.") && shows(main, "20 fev."))
        assertTrue(eventually { !progressOver() }) // no progress left over it
    }
}
