package com.norsania.norsania.ui.products

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.fragment.NavHostFragment
import androidx.room.Room
import backend.NorsaniaBackend
import com.norsania.br.R
import com.norsania.local.database.room.NorsaniaRoomDataBase
import com.norsania.norsania.ui.login.initial.InitialActivity
import com.norsania.norsania.ui.main.MainActivity
import com.norsania.norsania.ui.showcase.home.HomeDirections
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.composeRoot
import testing.endSplashVideo
import testing.findNode
import testing.sessionOf

/**
 * The catalog jobs from the app's start (app's Application and component, backend stand-in): a signed-in
 * member's app link opens MainActivity; a flash-sale category shows the stand-in's product count (its
 * products: FlashsaleCatalogJobTest) and the marketplace list its products; tapping one opens its detail, and a chosen size added to the basket reaches the
 * stand-in's marketplace basket with its seller.
 */
@RunWith(RobolectricTestRunner::class)
class CatalogJobTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    @Test
    fun aMemberBrowsesTheListsAndPutsAProductInTheBasket() {
        val backend = NorsaniaBackend().start(0)
        System.setProperty("norsania.backend.url", backend.baseUrl())
        try {
            val db = Room.databaseBuilder(app, NorsaniaRoomDataBase::class.java, "norsania.db").allowMainThreadQueries().build()
            runBlocking { sessionOf(db).saveUserData("ana@example.com", "segredo1"); sessionOf(db).markFirstLaunchDone() }
            val main = Robolectric.buildActivity(MainActivity::class.java, launch("exampleshop://?section=index")).setup().get()
            settle()
            val nav = (main.supportFragmentManager.findFragmentById(R.id.fragment_container) as NavHostFragment).navController

            nav.navigate(HomeDirections.toFlashsaleProductListCatalog(101L))
            settle()
            assertTrue(testing.shows(main, "1 produtos"))
            assertTrue(testing.shows(main, "Camiseta Listrada"))

            nav.navigate(HomeDirections.toTorrotiaProductList(EXTRACATEGORYNAME = "Marketplace", EXTRAADDITIONALFILTERS = Bundle()))
            settle()
            assertTrue(testing.shows(main, "Mochila Urbana"))
            tap(main, "Tênis Corrida Leve")
            assertEquals(R.id.torrotiaProductDetailFragment, nav.currentDestination?.id)

            val before = backend.requests().size
            tap(main, "41")
            tap(main, "Adicionar à sacola")
            val added = backend.requests().drop(before).last()
            assertEquals("/torrotia/vtex/basket/of-4000/update", added.path)
            assertEquals("""{"orderItems":[{"id":"880013","quantity":1,"seller":"s1"}]}""", added.body)
        } finally {
            backend.stop()
        }
    }

    /** The launcher activity opens [link] with the stored credentials: the MainActivity intent it starts. */
    private fun launch(link: String): Intent {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link)).setClass(app, InitialActivity::class.java)
        val splash = Robolectric.buildActivity(InitialActivity::class.java, intent).setup().get()
        idle()
        endSplashVideo(splash.window.decorView)
        repeat(30) {
            idle()
            shadowOf(app).nextStartedActivity?.let { return it }
            Thread.sleep(100)
        }
        error("the launcher started no screen")
    }

    /** Screens load on the backend's thread: the main looper runs for 1.5 s. */
    private fun settle() = repeat(30) { idle(); Thread.sleep(50) }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun SemanticsNode.texts() = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

    private fun tap(activity: Activity, text: String) {
        val node = find(activity) { it.config.getOrNull(SemanticsActions.OnClick) != null && it.texts().contains(text) }
            ?: error("no \"$text\" to tap")
        node.config[SemanticsActions.OnClick].action!!.invoke()
        settle()
    }

    private fun find(activity: Activity, match: (SemanticsNode) -> Boolean): SemanticsNode? {
        val root = composeRoot(activity.window.decorView) ?: error("no Compose content")
        return findNode(root.semanticsOwner.rootSemanticsNode, match)
    }
}
