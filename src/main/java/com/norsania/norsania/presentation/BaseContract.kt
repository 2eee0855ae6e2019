/*
 * Base contract for presenters, with an onDestroy teardown hook and a Navi lifecycle-provider
 * setter.
 */
package com.norsania.norsania.presentation

import com.trello.navi.NaviComponent

interface BaseContract {

    interface Presenter {

        fun onDestroy()

        fun setLifecycleProvider(lifecycleProvider: NaviComponent)
    }
}
