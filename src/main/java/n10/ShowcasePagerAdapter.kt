package n10

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.showcase.SearchCatalogFragment
import model.Menu

/**
 * The home's pager: one showcase page a vertical of the menu, opened with the vertical's id as
 * its PARAM_SHOWCASE_ID (the argument app.showcase.ShowcaseViewModel reads).
 */
class ShowcasePagerAdapter(
    private val menuItems: List<Menu>,
    fragment: Fragment,
) : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int = menuItems.size

    override fun createFragment(position: Int): Fragment =
        SearchCatalogFragment().apply {
            arguments = bundleOf("PARAM_SHOWCASE_ID" to menuItems[position].id)
        }
}
