/*
 * Shows notification settings as tabs. The activity inflates its view binding, hands it to a
 * delegate tied to its own lifecycle, applies system bar insets to the root, then connects a
 * ViewPager2 to a pager adapter and labels each tab with TabLayoutMediator. The binding getter
 * depends on onCreate having bound the view first.
 */
package com.norsania.norsania.ui.myaccount.notificationcenter

import a40.NotificationPagerAdapter
import a40.NotificationType
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.LifecycleOwner
import bv.ViewBindingDelegate
import com.google.android.material.tabs.TabLayoutMediator
import com.norsania.br.R
import com.norsania.norsania.databinding.ActivityNotificationSettingsBinding
import toolbar.ToolbarMode
import r90.applySystemBarInsets

class NotificationSettingsActivity : BaseNotificationActivity() {

    override val headerStyle: ToolbarMode? get() = ToolbarMode.ACTIONBAR_WITH_CART

    private val bindingDelegate = ViewBindingDelegate<ActivityNotificationSettingsBinding>()

    private val adapter: NotificationPagerAdapter by lazy { NotificationPagerAdapter(this) }

    private val bindingInflater: (LayoutInflater) -> ActivityNotificationSettingsBinding
        get() = ActivityNotificationSettingsBinding::inflate

    val binding: ActivityNotificationSettingsBinding
        get() = bindingDelegate.requireBinding()

    fun bindView(viewBinding: ActivityNotificationSettingsBinding, lifecycleOwner: LifecycleOwner): View {
        return bindingDelegate.bind(viewBinding, lifecycleOwner)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Binding has to happen here, before any of the lines below read the binding getter.
        setContentView(bindView(bindingInflater(layoutInflater), this))
        val root: LinearLayout = binding.root
        applySystemBarInsets(root)
        setupTabs()
    }

    private fun setupTabs() {
        setHeaderTitle(R.string.common_alerts)
        binding.viewPager.adapter = adapter
        // The when below covers only EMAIL and PUSH, so there are two types, and a limit of 3
        // keeps both pages alive.
        binding.viewPager.offscreenPageLimit = 3

        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = when (NotificationType.entries[position]) {
                NotificationType.EMAIL -> getString(R.string.common_email)
                NotificationType.PUSH -> getString(R.string.common_notifications)
            }
        }.attach()
    }

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, NotificationSettingsActivity::class.java)
        }
    }
}
