package a40

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.norsania.norsania.ui.myaccount.notificationcenter.NotificationSettingsFragment

/**
 * The pages of NotificationSettingsActivity, one per NotificationType: each shows the built
 * notification settings screen (NotificationSettingsFragment).
 */
class NotificationPagerAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {

    override fun getItemCount(): Int = NotificationType.entries.size

    override fun createFragment(position: Int): Fragment = NotificationSettingsFragment()
}
