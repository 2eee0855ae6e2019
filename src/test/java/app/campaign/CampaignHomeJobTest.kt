package app.campaign

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import androidx.room.Room
import backend.NorsaniaBackend
import catalog.item.BaseItem
import com.norsania.br.R
import com.norsania.core.model.enums.BusinessType
import com.norsania.local.database.room.NorsaniaRoomDataBase
import com.norsania.norsania.ui.campaign.home.CampaignHomeFragment
import com.norsania.norsania.ui.login.initial.InitialActivity
import com.norsania.norsania.ui.main.MainActivity
import com.norsania.norsania.ui.showcase.home.HomeDirections
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.awaitUntil
import testing.sessionOf
import ui.graphics.UiText
import testing.endSplashVideo
import testing.composeDispatcherFreed

/** A flash-sale campaign opened from the home shows its home with the backend's category tree under its name as the title (app start, component, backend stand-in). */
@RunWith(RobolectricTestRunner::class)
class CampaignHomeJobTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val backend = NorsaniaBackend().start(0)

    @After
    fun stop() = backend.stop()

    @Test
    fun campaignOpenedFromHomeShowsItsCategories() {
        composeDispatcherFreed()
        System.setProperty("norsania.backend.url", backend.baseUrl())
        val db = Room.databaseBuilder(app, NorsaniaRoomDataBase::class.java, "norsania.db").allowMainThreadQueries().build()
        runBlocking { sessionOf(db).saveUserData("ana@example.com", "segredo1"); sessionOf(db).markFirstLaunchDone() }
        // The app starts from its launcher with the stored member (it signs in) and opens MainActivity.
        val start = Robolectric.buildActivity(InitialActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("exampleshop://?section=index"))).setup().get()
        endSplashVideo(start.window.decorView)
        var next: Intent? = null
        awaitUntil { shadowOf(app).nextStartedActivity?.also { next = it }?.component?.className == MainActivity::class.java.name }
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        val host = main.supportFragmentManager.findFragmentById(R.id.fragment_container) as NavHostFragment
        fun shown() = host.childFragmentManager.primaryNavigationFragment

        // The home's campaign tile navigates so (ShowcaseHomeFragment.navigateToCampaign).
        host.navController.navigate(HomeDirections.toCampaignHome(5001, "Verão Azul", businessType = BusinessType.FLASH_SALES))
        awaitUntil { shown() is CampaignHomeFragment }
        val state = (shown() as CampaignHomeFragment).viewModel.getState()
        awaitUntil { !state.value.isLoading && state.value.items.isNotEmpty() }

        assertEquals(listOf("Camisetas", "Calças"), state.value.items.map { ((it as BaseItem).name as UiText.LiteralText).text })
        assertEquals("Verão Azul", main.supportActionBar?.title)
    }
}
