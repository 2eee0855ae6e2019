package com.norsania.norsania.ui.myaccount.notificationcenter

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import app.notifications.settings.NotificationSettingsScreen
import app.notificationsettings.UINotificationSettingListTabState.NotificationChannel
import fragmenthilt.HiltComposeFragment
import com.norsania.br.R
import notificationsettings.NotificationSettingsViewModel
import notificationsettingsstate.NotificationSettingEvent

/**
 * The e-mail and push notification settings (main graph notificationSettingsFragment); the
 * selected tab's settings are loaded when the view is created.
 */
class NotificationSettingsFragment :
    HiltComposeFragment<NotificationSettingsViewModel, NotificationSettingEvent>() {

    /** The fragment component's injector of this fragment (its Hilt part is HiltComposeFragment). */
    interface Injector {
        fun inject(fragment: NotificationSettingsFragment)
    }

    override fun inject(component: Any) = (component as Injector).inject(this)

    override val viewModel: NotificationSettingsViewModel by viewModels()

    /** The screen's tabs mark the chosen one in ColorPalette's U0, which the palette pairs with its dark surface. */
    override val isDarkTheme = true

    @Composable
    override fun composeContent() {
        NotificationSettingsScreen(viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setActionBarTitleRes(R.string.common_alerts)
        arguments?.let { args ->
            viewModel.updateState { copy(tabSelected = NotificationChannel.entries[args.getInt(ARG_CHANNEL)]) }
        }
        viewModel.onReload()
    }

    companion object {
        private const val ARG_CHANNEL = "notification_channel"

        /** The settings of one channel (NotificationSettingsPagerAdapter's pages): 0 push, 1 e-mail. */
        fun newNotificationSettingsFragment(channel: Int): NotificationSettingsFragment =
            NotificationSettingsFragment().apply { arguments = bundleOf(ARG_CHANNEL to channel) }
    }
}
