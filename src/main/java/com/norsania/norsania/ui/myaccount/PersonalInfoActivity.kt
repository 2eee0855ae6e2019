/*
 * Hosts the personal info screen by placing a PersonalInfoFragment in the layout's contentLayout
 * container. The injected presenter is attached in setPresenter and released in destroyPresenter,
 * which are overrides of NaviBaseActivity. Each resume records a screen view with AirshipTrack
 * under SCREEN_NAME and a profile event with GATrack.
 */
package com.norsania.norsania.ui.myaccount

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.norsania.norsania.R
import com.norsania.norsania.di.component.ActivityComponent
import com.norsania.norsania.presentation.myaccount.PersonalInfoPresenter
import com.norsania.norsania.track.AirshipTrack
import com.norsania.norsania.track.GATrack
import com.norsania.norsania.ui.NaviBaseActivity
import com.norsania.norsania.ui.myaccount.personal.PersonalInfoFragment
import com.norsania.norsania.ui.widget.actionbar.ActionBarType

import javax.inject.Inject

class PersonalInfoActivity : NaviBaseActivity() {

    @Inject
    lateinit var mPresenter: PersonalInfoPresenter

    override fun setInjection(component: ActivityComponent) {
        component.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_personal_info)

        // After recreation the fragment manager restores the existing fragment, so replacing it
        // again would discard that restored instance.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(R.id.contentLayout, PersonalInfoFragment()).commit()
        }
    }

    override fun getActionBarType(): ActionBarType {
        return ActionBarType.ACTIONBAR_WITH_CART
    }

    override fun onResume() {
        super.onResume()
        // Tracking in onResume rather than onCreate counts every return to the screen, not just
        // its first creation.
        AirshipTrack.trackScreen(SCREEN_NAME)
        GATrack.getInstance().trackProfile()
    }

    override fun setPresenter() {
        mPresenter.setView(this)
        mPresenter.setLifecycleProvider(this)
    }

    override fun destroyPresenter() {
        mPresenter.onDestroy()
    }

    companion object {
        const val SCREEN_NAME = "personal_data"

        @JvmStatic
        fun createIntent(context: Context): Intent {
            return Intent(context, PersonalInfoActivity::class.java)
        }
    }
}
