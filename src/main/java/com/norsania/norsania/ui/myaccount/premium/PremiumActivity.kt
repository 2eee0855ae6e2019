/*
 * Shows the premium screen in one container and can slide a conditions fragment over it, going
 * back to the premium view on Up or Back. Fragment changes and the action bar title move together:
 * goToConditions adds the conditions fragment to the back stack and sets its title, and
 * goToPremium pops it and restores the premium title. The title is kept in the saved state so it
 * survives recreation. The premium fragment is added only on first creation.
 */
package com.norsania.norsania.ui.myaccount.premium

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import com.norsania.norsania.R
import com.norsania.norsania.track.GATrack
import com.norsania.norsania.ui.base.BaseActivity
import com.norsania.norsania.ui.myaccount.premium.conditions.PremiumConditionsFragment
import com.norsania.norsania.ui.widget.actionbar.ActionBarType

class PremiumActivity : BaseActivity() {

    override fun getActionBarType(): ActionBarType = ActionBarType.ACTIONBAR_SIMPLE

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_only_container)
        // On recreation the fragment manager restores the fragments itself, so replacing here
        // again would reset the screen and drop any conditions fragment on the back stack.
        if (savedInstanceState == null) {
            supportFragmentManager
                    .beginTransaction()
                    .replace(
                            com.norsania.br.R.id.container,
                            PremiumFragment(),
                            "premium"
                    )
                    .commit()
            supportActionBar?.setTitle(R.string.premium_text)
        } else {
            // Restores the title that was showing, such as the conditions title when that fragment
            // was on top.
            val title = savedInstanceState.getString(STATE_KEY_TITLE, "")
            supportActionBar?.title = title
        }
    }

    override fun onSaveInstanceState(savedInstanceState: Bundle) {
        super.onSaveInstanceState(savedInstanceState)
        supportActionBar?.let {
            savedInstanceState.putString(STATE_KEY_TITLE, it.title.toString())
        }
    }

    override fun onResume() {
        super.onResume()
        GATrack.Instance.trackPremium()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Up first tries to leave the conditions screen, and the default handling runs only
            // when there was nothing to pop.
            android.R.id.home -> goToPremium() || super.onOptionsItemSelected(item)
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onBackPressed() {
        // Back finishes the activity directly, without calling super, unless a conditions fragment
        // was popped.
        if (!goToPremium()) {
            finish()
        }
    }

    fun goToConditions() {
        supportActionBar?.setTitle(R.string.premium_conditions_t1)
        // The fragment is added rather than replaced, so the premium fragment stays underneath,
        // and the back stack entry lets goToPremium pop it.
        supportFragmentManager
                .beginTransaction()
                .setCustomAnimations(
                        R.anim.slide_in_right,
                        R.anim.slide_out_left,
                        android.R.anim.fade_in,
                        android.R.anim.fade_out
                )
                .add(com.norsania.br.R.id.container, PremiumConditionsFragment())
                .addToBackStack(null)
                .commit()
    }

    private fun goToPremium(): Boolean {
        // Returns true only after popping a conditions fragment that is current in the container.
        // A false result tells the caller that nothing was handled.
        supportFragmentManager.findFragmentById(com.norsania.br.R.id.container)?.let {
            when (it) {
                is PremiumConditionsFragment -> {
                    supportFragmentManager.popBackStack()
                    supportActionBar?.setTitle(R.string.premium_text)
                    return true
                }
                else -> return false
            }
        }
        return false
    }

    override fun screenName(): String {
        return "premium"
    }

    companion object {

        /**
         * Bundle key for the action bar title.
         */
        private const val STATE_KEY_TITLE = "state_key_title"

        @JvmStatic
        fun createIntent(context: Context) = Intent(context, PremiumActivity::class.java)
    }
}
