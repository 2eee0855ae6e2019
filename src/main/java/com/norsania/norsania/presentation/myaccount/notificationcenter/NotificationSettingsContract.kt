/*
 * Contract for the notification settings screen. The presenter is given a view and reacts to
 * creation and to page selection, while the view sets up its UI, tracks pages and reports errors.
 */
package com.norsania.norsania.presentation.myaccount.notificationcenter

import com.norsania.norsania.presentation.BaseContract
import com.norsania.norsania.presentation.BaseView

interface NotificationSettingsContract {

    interface View : BaseView {
        fun initUi()
        fun trackPageSelected(position: Int)
        fun onError()
    }

    interface Presenter : BaseContract.Presenter {
        fun setView(view: View)
        fun onCreate()
        fun onViewPagerPageSelected(position: Int)
    }
}
