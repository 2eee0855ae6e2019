package com.norsania.norsania.ui.search.newsearch

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import analytics.tracking.AnalyticsDispatcher
import app.analytics2.AnalyticsEvent
import app.analytics2.SearchResultsEvent
import app.tracking4.AnalyticsListener
import app.visitor.ItemVisitor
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
import testing.labelled
import testing.launchMain
import testing.openTab
import testing.navOf
import testing.settle
import testing.shows

/** Search from the app's start (Searchfy on): the Search tab, a term typed and sent with the keyboard's action, and the stand-in's products for it; a result card's picture, and its tap opens the product. */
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
        assertTrue(labelled(main.findViewById(com.norsania.norsania.R.id.search_text_input_layout), "Buscar").isNotEmpty()) // its end icon searches too
        field.setText("camiseta")
        // The keyboard's Enter key sends the field's action, unless the field asks for none (a multi-line one: Enter types a newline)
        val editor = EditorInfo()
        val input = field.onCreateInputConnection(editor)!!
        if (editor.imeOptions and EditorInfo.IME_FLAG_NO_ENTER_ACTION != 0) input.commitText("\n", 1)
        else input.performEditorAction(editor.imeOptions and EditorInfo.IME_MASK_ACTION)
        settle()
        assertEquals(R.id.productSearchResultsFragment, navOf(main).currentDestination?.id)
        assertTrue(shows(main, "Camiseta"))
        // The first result's card: its brand, name and prices, each readable (no text lies over another)
        val list = main.findViewById<RecyclerView>(R.id.products_recycler)
        assertTrue(eventually { list.childCount > 0 })
        val card = list.getChildAt(0) as ViewGroup
        val texts = listOf(R.id.productBrand, R.id.productName, R.id.productPriceNoDiscount, R.id.productPriceWithDiscount)
            .map { card.findViewById<TextView>(it) }
        assertEquals(listOf("Mareta", "Camiseta Listrada", "R$ 119,90", "R$ 59,90"), texts.map { it.text.toString().replace('\u00a0', ' ') })
        val boxes = texts.map { Rect().also { r -> it.getDrawingRect(r); card.offsetDescendantRectToMyCoords(it, r) } }
        assertTrue(boxes.indices.all { i -> (i + 1 until boxes.size).none { j -> Rect.intersects(boxes[i], boxes[j]) } })
        assertTrue(eventually { backend.requests().any { it.path == "/img/product/70001.png" } }) // its picture, asked of the stand-in
        // A tap on the card opens its product
        card.findViewById<View>(R.id.button).performClick()
        settle()
        assertEquals(R.id.flashsaleProductDetailFragment, navOf(main).currentDestination?.id)
    }

    @Test
    fun aSearchIsTrackedAsFoundOnlyOnceItsProductsShow() {
        backend.envVars["navigation.searchfy.enabled"] = "1"
        appOn(backend)
        val main = launchMain()
        val tracked = mutableListOf<SearchResultsEvent>()
        AnalyticsDispatcher.setTrackers(object : AnalyticsListener, ItemVisitor {
            override fun visitItem(analyticsEvent: AnalyticsEvent) { if (analyticsEvent is SearchResultsEvent) tracked += analyticsEvent }
        })
        openTab(main, R.id.searchfyFragment)
        fun search(term: String) {
            val field = main.findViewById<EditText>(com.norsania.norsania.R.id.search_edit_text)
            field.setText(term)
            val editor = EditorInfo()
            val input = field.onCreateInputConnection(editor)!!
            if (editor.imeOptions and EditorInfo.IME_FLAG_NO_ENTER_ACTION != 0) input.commitText("\n", 1)
            else input.performEditorAction(editor.imeOptions and EditorInfo.IME_MASK_ACTION)
            settle()
            assertEquals(R.id.productSearchResultsFragment, navOf(main).currentDestination?.id)
        }
        // A term with products: tracked as results viewed, never as none found while they load
        search("camiseta")
        assertTrue(shows(main, "Camiseta"))
        assertTrue(tracked.isNotEmpty())
        assertEquals(listOf("view"), tracked.map { it.action }.distinct())
        // A term the stand-in finds nothing for: tracked as no results, never as results viewed
        tracked.clear()
        navOf(main).popBackStack()
        settle()
        search("guarda-chuva")
        assertTrue(tracked.isNotEmpty())
        assertEquals(listOf("noresults"), tracked.map { it.action }.distinct())
        assertEquals(listOf("guarda-chuva"), tracked.map { it.query }.distinct())
    }
}
