/*
 * Feeds a ViewPager one ShowcaseCategoryFragment page per showcase, titled with the showcase name
 * and built from its pk. The base FragmentStatePagerAdapter calls getItem only when it has no
 * fragment for a position. instantiateItem and destroyItem keep a position-to-fragment map in step
 * with the pages currently alive. Because getItemPosition always answers POSITION_NONE,
 * notifyDataSetChanged rebuilds every page.
 */
package com.norsania.norsania.ui.escaparate

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.PagerAdapter
import com.norsania.norsania.model.escaparate.Showcase

class ShowcasePagerAdapter(
    private var showcases: List<Showcase>,
    fragmentManager: FragmentManager
) :
    FragmentStatePagerAdapter(fragmentManager) {

    /**
     * Holds only the fragments currently attached: instantiateItem adds each one and destroyItem
     * removes it, so an entry exists only between those two calls for a position.
     */
    private val instantiatedFragments = mutableMapOf<Int, ShowcaseCategoryFragment>()

    override fun getCount(): Int {
        return showcases.size
    }

    override fun getItem(position: Int): Fragment {
        val fragment = if (position in 0..(showcases.size - 1)) {
            val showcasePk = showcases[position].pk
            // Reuses a live fragment for the position when there is one, and otherwise creates a
            // new one from the showcase pk.
            instantiatedFragments[position] ?: ShowcaseCategoryFragment.newInstance(showcasePk)
        } else {
            Fragment()
        }
        return fragment
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val fragment = super.instantiateItem(container, position) as ShowcaseCategoryFragment
        instantiatedFragments[position] = fragment
        return fragment
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        super.destroyItem(container, position, `object`)
        instantiatedFragments.remove(position)
    }


    override fun getPageTitle(position: Int): CharSequence? {
        return if (showcases.isNotEmpty()) {
            showcases[position].name
        } else ""
    }

    override fun getItemPosition(item: Any): Int {
        // POSITION_NONE marks every existing page as stale, so each notifyDataSetChanged destroys
        // and recreates all pages rather than keeping them.
        return PagerAdapter.POSITION_NONE
    }
}
