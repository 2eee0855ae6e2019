/*
 * Presenter for notification settings. It sets up the view's UI on creation and passes each
 * selected pager position to the view for tracking, skipping that when no view is attached.
 */
package com.norsania.norsania.presentation.myaccount.notificationcenter

import com.norsania.norsania.presentation.BasePresenter

import javax.inject.Inject

class NotificationSettingsPresenter @Inject constructor()
    : BasePresenter<NotificationSettingsContract.View>("/app/notification_settings_activity"),
        NotificationSettingsContract.Presenter {

    override fun onCreate() = view.initUi()

    override fun onViewPagerPageSelected(position: Int) {
        view?.trackPageSelected(position)
    }
}
