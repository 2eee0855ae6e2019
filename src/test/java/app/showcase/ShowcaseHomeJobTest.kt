package app.showcase

import android.view.View
import android.widget.TextView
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
import testing.labelled

/**
 * The home from the app's start (app's Application and component, backend stand-in): the signed-in
 * member's home shows the highlight banner, the verticals' tabs and the first vertical's showcase, its
 * campaigns from the stand-in's mosaic each with its own image, and a tapped campaign opens its home.
 */
@RunWith(RobolectricTestRunner::class)
class ShowcaseHomeJobTest {
    private val backend = NorsaniaBackend().start(0)

    @After
    fun stop() = backend.stop()

    @Test
    fun theHomeShowsTheShowcasesCampaignsAndOpensOne() {
        appOn(backend)
        val main = launchMain()
        val root = main.window.decorView

        // The first vertical (Roupas) sells in the open "Verão Azul" and the coming "Inverno Próximo"; "Cozinha Prática" is Casa's
        assertTrue(eventually { labelled(root, "Verão Azul").isNotEmpty() })
        assertTrue(labelled(root, "Inverno Próximo").isNotEmpty())
        assertTrue(backend.requests().any { it.path == "/mosaic/getMobileMosaic/version/1/classification/10" })
        assertTrue(main.findViewById<View>(R.id.bottomBar).isShown) // the home is a tab root: the bottom bar shows
        // the highlight banner over the verticals' tabs over the pager, none under another
        val banner = main.findViewById<TextView>(R.id.escaparate_high_light_data_text_view)
        val tabs = main.findViewById<View>(R.id.tablayout_activity_showcase)
        assertTrue(eventually { banner.isShown && banner.text == "Frete grátis acima de R$ 199" })
        assertTrue(tabs.height > 0 && banner.bottom <= tabs.top && tabs.bottom <= main.findViewById<View>(R.id.view_pager).top)
        // each tile shows its campaign's own image, which it asks of the stand-in
        assertTrue(eventually { backend.requests().map { it.path }.containsAll(listOf("/img/campaign/5001.png", "/img/campaign/5003.png")) })

        labelled(root, "Verão Azul").first().performClick()
        settle()
        assertEquals(R.id.campaignHomeFragment, navOf(main).currentDestination?.id)
    }
}
