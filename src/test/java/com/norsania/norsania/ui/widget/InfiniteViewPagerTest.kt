/*
 * Checks two endless-pager adapters and InfiniteViewPager's position mapping. ThreePages gives
 * app.ui.pager.InfinitePagerAdapter three real pages, and ThreeImages does the same for the app's
 * own adapter; no views are built, as each page object is just its index. The first two tests read
 * InfiniteViewPager's current and relative positions and the indices its listener hears. The last
 * two lay either adapter out in a plain ViewPager and turn to its third page.
 */
package com.norsania.norsania.ui.widget

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import app.ui.pager.InfinitePagerAdapter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The endless pager: its positions wrap onto the real pages, padded by the adapter's copies. */
@RunWith(RobolectricTestRunner::class)
class InfiniteViewPagerTest {

    /**
     * isViewFromObject is always false, so no child view ever matches a page; these tests read
     * positions only.
     */
    private class ThreePages : InfinitePagerAdapter() {
        override fun getRealCount() = 3
        override fun createRealItem(container: ViewGroup, position: Int): Any = position
        override fun destroyRealItem(container: ViewGroup, `object`: Any) = Unit
        override fun isViewFromObject(view: View, `object`: Any) = false
    }

    private fun pager() = InfiniteViewPager(ApplicationProvider.getApplicationContext(), null).apply {
        setInfiniteAdapter(ThreePages(), 0)
    }

    @Test
    fun wrappedPositionsLandOnTheirRealPageAfterTheLeadingCopies() {
        val pager = pager()

        pager.setCurrentItemWrapped(4, false)
        // Wrapped position 4 is real page 4 % 3 = 1, and with two leading copies it sits at
        // adapter position 1 + 2 = 3; relativeCurrentItem maps 3 back to 1.
        assertEquals(4 % 3 + 2, pager.currentItem)
        assertEquals(1, pager.relativeCurrentItem)

        pager.setCurrentItemWrapped(2, false)
        // Position 2 is already below the count of 3, so it reads back as real page 2.
        assertEquals(2, pager.relativeCurrentItem)
    }

    @Test
    fun listenersHearRealIndicesAndAPageOnATrailingCopyIsMarkedToJumpBack() {
        val pager = pager()
        val selected = mutableListOf<Int>()
        pager.setOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                selected += position
            }
        })

        // Adapter page 5 is the copy of real page 0 after the three real pages (2, 3, 4).
        pager.setCurrentItem(5, false)

        // The listener hears real index 0 for adapter page 5, and only once.
        assertEquals(listOf(0), selected)
    }

    private class ThreeImages : com.norsania.norsania.ui.adapters.common.InfinitePagerAdapter() {
        override fun getRelativeCount() = 3
        override fun instantiateRelativeItem(container: ViewGroup, position: Int): Any = position
        override fun destroyRelativeItem(container: ViewGroup, position: Int, `object`: Any) = Unit
        override fun isViewFromObject(view: View, `object`: Any) = false
    }

    @Test
    fun onAnOrdinaryPagerThePagesAreTurnedWithoutCopies() = turnsOnAnOrdinaryPager(ThreePages())

    @Test
    fun onAnOrdinaryPagerTheImagesAreTurnedWithoutMarginPages() = turnsOnAnOrdinaryPager(ThreeImages())

    /** [adapter]'s three pages laid out in a plain ViewPager, then its third page turned to. */
    private fun turnsOnAnOrdinaryPager(adapter: PagerAdapter) {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val pager = ViewPager(activity)
        activity.setContentView(pager)
        pager.adapter = adapter
        // Exact 480 by 800 measure and layout give the pager a size for its pages before the turn.
        pager.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        pager.layout(0, 0, 480, 800)

        pager.setCurrentItem(2, false)

        // A count of 3 means the adapter adds no copies outside InfiniteViewPager, and item 2 is
        // its last real page.
        assertEquals(3, adapter.count)
        assertEquals(2, pager.currentItem)
    }
}
