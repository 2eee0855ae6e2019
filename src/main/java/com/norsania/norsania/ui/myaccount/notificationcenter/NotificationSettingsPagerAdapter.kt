/*
 * Supplies the notification settings tabs to a ViewPager, one fragment per
 * NotificationTabPosition, with titles from string resources. Each fragment the pager instantiates
 * is also recorded by position in instantiatedItems so callers can reach it.
 */
package com.norsania.norsania.ui.myaccount.notificationcenter

import android.content.Context
import android.util.SparseArray
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.PagerAdapter
import com.norsania.norsania.R
import com.norsania.norsania.ui.common.LoadingFragment

class NotificationSettingsPagerAdapter(
    private val context: Context,
    private val fragmentManager: FragmentManager
) : FragmentStatePagerAdapter(fragmentManager) {

    /**
     * Filled by instantiateItem; nothing in this class removes entries, so a position may still
     * map to a fragment the pager has since destroyed.
     */
    var instantiatedItems: SparseArray<Fragment> = SparseArray()

    /**
     * The value returned is the fragment's index in the manager's fragment list, not its tab. A
     * fragment missing from that list gives POSITION_NONE, which makes the pager drop and recreate
     * that page.
     */
    override fun getItemPosition(fragmentObject: Any): Int {
        val fragmentList = fragmentManager.fragments
        val index = fragmentList.indexOf(fragmentObject)
        return if (index == -1) PagerAdapter.POSITION_NONE else index
    }

    override fun getItem(position: Int): Fragment {
        val fragment: Fragment
        // Argument 0 goes with PUSH and 1 with EMAIL, matching the enum ordinals. Any other
        // position falls back to a LoadingFragment, which cannot be requested while getCount
        // returns two.
        if (position == NotificationTabPosition.PUSH.ordinal) {
            fragment =
                NotificationSettingsFragment.newNotificationSettingsFragment(0)
        } else if (position == NotificationTabPosition.EMAIL.ordinal) {
            fragment =
                NotificationSettingsFragment.newNotificationSettingsFragment(1)
        } else {
            fragment = LoadingFragment()
        }
        return fragment
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val fragment = super.instantiateItem(container, position) as Fragment
        instantiatedItems.put(position, fragment)
        return fragment
    }

    override fun getCount(): Int {
        return NotificationTabPosition.values().size
    }

    override fun getPageTitle(position: Int): CharSequence {
        // Indexing values() throws for a position outside 0..1. The when covers every enum
        // constant, so no else branch is needed.
        val page = NotificationTabPosition.values()[position]
        val title = when (page) {
            NotificationTabPosition.PUSH -> context.getString(R.string.common_notifications)
            NotificationTabPosition.EMAIL -> context.getString(R.string.common_email)
        }
        return title
    }
}
