package com.norsania.norsania.ui.myaccount.favorites

import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.NorsaniaBackend
import com.norsania.br.R
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.appOn
import testing.eventually
import testing.labelled
import testing.launchMain
import testing.launchMainController
import testing.openTab
import testing.settle
import testing.shows
import testing.showsOver
import testing.tap
import testing.tapOver
import testing.windowsOver

/**
 * Favourite brands from the app's start: a campaign tile's heart on the home adds its brand (its notice tells it), its heart again asks before removing it, My account -> "Marcas
 * favoritas" lists it, and its sheet removes it on the stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class MyGarlaLorJobTest {
    private val backend = NorsaniaBackend().start(0)

    @After
    fun stop() = backend.stop()

    @Test
    fun aBrandAddedFromATileIsListedAndRemovedThroughItsSheet() {
        backend.envVars["navigation.favorites.android.enabled"] = "1"
        appOn(backend)
        val main = launchMain()
        val root = main.window.decorView
        // "Verão Azul" is a campaign of the brand Mareta: its tile's heart adds the brand
        assertTrue(eventually { labelled(root, "Verão Azul").isNotEmpty() })
        fun tapHeart() = tapHeart(root)
        tapHeart()
        // Its notice tells it (and closes when its animation ends)
        assertTrue(showsOver("Marca adicionada às favoritas"))
        assertTrue(backend.requests().any { it.method == "POST" && it.path == "/api/v1/favorites/brands" && it.body.contains("\"301\"") })
        // The heart again asks before removing it; "Cancelar" keeps it
        tapHeart()
        assertTrue(showsOver("Deseja remover esta marca das favoritas?"))
        windowsOver().firstNotNullOf { withText(it, "Cancelar") }.performClick()
        settle()

        openTab(main, R.id.myAccountFragment)
        tap(main, "Marcas favoritas")
        assertTrue(shows(main, "Mareta"))
        // Its heart opens the sheet that asks before removing it; "Remover" removes it
        tap(main, "Mareta")
        assertTrue(showsOver("Deseja remover esta marca das favoritas?"))
        tapOver("Remover")
        assertTrue(eventually { backend.requests().any { it.method == "DELETE" && it.path == "/api/v1/favorites/brands/301" } })
        assertTrue(showsOver("A marca foi removida das favoritas"))
    }

    /** The confirmation's "Remover" tapped, then the app sent to the background while its success shows: it closes, the app runs on. */
    @Test
    fun aBrandRemovedFromATileJustBeforeTheAppGoesToTheBackgroundClosesItsConfirmation() {
        backend.envVars["navigation.favorites.android.enabled"] = "1"
        appOn(backend)
        val controller = launchMainController()
        val root = controller.get().window.decorView
        assertTrue(eventually { labelled(root, "Verão Azul").isNotEmpty() })
        tapHeart(root)
        assertTrue(showsOver("Marca adicionada às favoritas"))
        tapHeart(root)
        assertTrue(showsOver("Deseja remover esta marca das favoritas?"))
        windowsOver().firstNotNullOf { withText(it, "Remover") }.performClick()
        assertTrue(showsOver("A marca foi removida das favoritas"))

        // The success closes after three seconds, here while the app is in the background
        controller.pause().stop().saveInstanceState(Bundle())
        repeat(3) { settle() }
        controller.start().resume()
        settle()

        assertTrue(windowsOver().none { withText(it, "Marca removida") != null })
    }

    /** A finger on the heart of the "Verão Azul" tile (not on the image under it). */
    private fun tapHeart(root: View) {
        val heart = (labelled(root, "Verão Azul").first().parent as View).findViewById<View>(R.id.campaign_favorite)
        assertTrue(eventually { heart.isShown })
        val at = IntArray(2).also { heart.getLocationInWindow(it) }
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            root.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at[0] + heart.width / 2f, at[1] + heart.height / 2f, 0))
        }
    }

    private fun withText(view: View, text: String): View? =
        if (view is TextView && view.text == text) view else (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { withText(g.getChildAt(it), text) } }
}
