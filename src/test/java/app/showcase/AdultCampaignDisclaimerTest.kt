/*
 * Drives the whole app against NorsaniaBackend. It taps an adult campaign through the view model
 * of the resumed showcase page, then follows the navigation controller's destination. The first
 * tap shows an AlertDialog and stays on the home. Accepting the dialog opens the campaign home.
 * After popping back, a second tap opens the campaign with no new disclaimer, which the test
 * checks by counting every dialog shown.
 */
package app.showcase

import android.content.DialogInterface
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import backend.NorsaniaBackend
import com.norsania.br.R
import com.norsania.norsania.ui.main.MainActivity
import com.norsania.remote.model.showcase.section.ShowcaseSectionElementCampaignRemote
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import testing.appOn
import testing.eventually
import testing.launchMain
import testing.navOf
import testing.settle

/**
 * ShowcaseViewModel's adult-content rule on the home's showcase page (app's start, backend stand-in): an
 * adult campaign asks for the disclaimer and opens only once it is accepted; the acceptance is kept, so
 * the next tap opens it at once.
 */
@RunWith(RobolectricTestRunner::class)
class AdultCampaignDisclaimerTest {
    /**
     * A backend starts for each test instance, and stop closes it after each test.
     */
    private val backend = NorsaniaBackend().start(0)

    @After
    fun stop() = backend.stop()

    /** The showcase page the home shows (the pager resumes only that one). */
    private fun shownPage(main: MainActivity): SearchCatalogFragment {
        // The page is found through the primary navigation fragment of whatever sits in
        // fragment_container. eventually retries until a resumed SearchCatalogFragment appears,
        // and the method fails if none does.
        var page: SearchCatalogFragment? = null
        eventually {
            val home: Fragment? = main.supportFragmentManager.findFragmentById(R.id.fragment_container)?.childFragmentManager?.primaryNavigationFragment
            page = home?.childFragmentManager?.fragments?.filterIsInstance<SearchCatalogFragment>()
                ?.firstOrNull { it.lifecycle.currentState == Lifecycle.State.RESUMED }
            page != null
        }
        return page ?: error("the home shows no showcase page")
    }

    @Test
    fun anAdultCampaignOpensOnceItsDisclaimerIsAccepted() {
        appOn(backend)
        val main = launchMain()
        val nav = navOf(main)
        // The home's destination id is kept so the test can show that the first tap does not
        // navigate.
        val home = nav.currentDestination?.id
        // campaignAdult set to 1 is what makes the campaign ask for the disclaimer.
        val adult = ShowcaseSectionElementCampaignRemote(pk = 5001, name = "Verão Azul", isCampaignActive = true, campaignAdult = 1, businessType = "FLASH_SALES")

        shownPage(main).viewModel.onCampaignClicked(adult, 0)
        settle()
        val disclaimer = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(main.getString(R.string.showcases_adult), disclaimer.findViewById<TextView>(android.R.id.message)?.text.toString())
        assertEquals(home, nav.currentDestination?.id)

        // Only the positive button completes the navigation the tap asked for.
        disclaimer.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settle()
        assertEquals(R.id.campaignHomeFragment, nav.currentDestination?.id)

        // Popping back returns to the home, and the same campaign is tapped again. eventually is
        // used because no dialog stands in the way this time.
        nav.popBackStack()
        settle()
        shownPage(main).viewModel.onCampaignClicked(adult, 0)
        assertTrue(eventually { nav.currentDestination?.id == R.id.campaignHomeFragment })
        // No second disclaimer
        val messages = ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().map { it.findViewById<TextView>(android.R.id.message)?.text.toString() }
        // Exactly one shown dialog may carry the adult message. The list of all messages becomes
        // the failure text.
        assertEquals(messages.toString(), 1, messages.count { it == main.getString(R.string.showcases_adult) })
    }
}
