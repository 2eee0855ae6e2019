/*
 * Lets the user pick a CEP from an expandable list and returns it to the calling screen. The
 * adapter tracks the tapped entry through refreshClick and exposes it as posCheck. The send button
 * looks up that index in CEPDataCache's cepList, puts the chosen entry's cep, city and district
 * into a result intent, and finishes.
 */
package com.norsania.norsania.ui.myaccount.CEP

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import android.widget.ExpandableListView
import butterknife.ButterKnife
import butterknife.OnClick
import com.norsania.norsania.R
import com.norsania.norsania.model.myaccount.CEP.CEP
import com.norsania.norsania.model.myaccount.CEP.CEPDataCache
import com.norsania.norsania.ui.base.BaseActivity
import com.norsania.norsania.ui.widget.actionbar.ActionBarType

class CEPListActivity : BaseActivity() {

    private lateinit var mExpandableListAdapter: CEPExpandableListAdapter

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        supportActionBar?.setTitle(R.string.selecioneSeuCEP)

        setContentView(R.layout.cep_list)

        // The adapter must exist before any click or send can reach it, since the field is
        // lateinit.
        mExpandableListAdapter = CEPExpandableListAdapter(this)
        // Binding after setContentView lets the OnClick annotation attach onSendButtonClicked to
        // the send view.
        ButterKnife.bind(this)

        val expandableListView: ExpandableListView = this.findViewById(R.id.mainExpandableListView) as ExpandableListView
        expandableListView.setAdapter(mExpandableListAdapter)
        // Clicks are forwarded by group position only, and returning true marks them as handled.
        expandableListView.setOnChildClickListener { parent, v, groupPosition, childPosition, id ->
            mExpandableListAdapter.refreshClick(groupPosition)
            true
        }
    }

    override fun getActionBarType(): ActionBarType = ActionBarType.ACTIONBAR_SIMPLE

    @OnClick(R.id.send)
    fun onSendButtonClicked() {

        val CEPList = CEPDataCache.Instance.cepList

        val posCheck = (mExpandableListAdapter.posCheck)

        // A negative posCheck means nothing is chosen, so the screen stays open; any other value
        // is used directly as an index into cepList, so the two must share the same order.
        if (posCheck > -1) {
            val cep = CEPList[posCheck]
            this.setResult(RESULT_OK, CEPListActivity.createIntent(cep))
            this.finish()

        }

    }

    companion object {

        @JvmStatic
        val PARAM_CHECK_CEP = "cep"
        @JvmStatic
        val PARAM_CHECK_CITY = "city"
        @JvmStatic
        val PARAM_CHECK_DISTRICT = "district"

        @JvmStatic
        fun createIntent(context: Context): Intent {
            return Intent(context, CEPListActivity::class.java)
        }

        /**
         * Private overload that builds the result data; the caller must read the three keys
         * declared above.
         */
        private fun createIntent(cep: CEP): Intent {
            val intent = Intent()
            intent.putExtra(PARAM_CHECK_CEP, cep.cep)
            intent.putExtra(PARAM_CHECK_CITY, cep.city)
            intent.putExtra(PARAM_CHECK_DISTRICT, cep.district)
            return intent
        }
    }
}
