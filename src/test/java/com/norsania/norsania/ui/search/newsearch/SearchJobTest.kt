package com.norsania.norsania.ui.search.newsearch

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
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
import testing.openTab
import testing.navOf
import testing.settle
import testing.shows

/** Search from the app's start (Searchfy on): the Search tab, a typed term, and the stand-in's products for it. */
@RunWith(RobolectricTestRunner::class)
class SearchJobTest {
    private val backend = NorsaniaBackend().start(0)

    @After
    fun stop() = backend.stop()

    @Test
    fun aTypedTermShowsTheProductsFound() {
        backend.envVars["navigation.searchfy.enabled"] = "1"
        appOn(backend)
        val main = launchMain()
        openTab(main, R.id.searchfyFragment)
        assertTrue(main.findViewById<View>(R.id.bottomBar).isShown) // a tab root: the bottom bar shows
        val field = main.findViewById<EditText>(com.norsania.norsania.R.id.search_edit_text)
        assertTrue(field.width > main.window.decorView.width / 2) // the field sits in its input layout, across the screen
        field.setText("camiseta")
        field.onEditorAction(EditorInfo.IME_ACTION_DONE)
        settle()
        assertEquals(R.id.productSearchResultsFragment, navOf(main).currentDestination?.id)
        assertTrue(shows(main, "Camiseta"))
    }
}
