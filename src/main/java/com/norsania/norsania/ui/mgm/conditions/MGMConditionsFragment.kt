/*
 * Inflates fragment_mgm_conditions as it is and sets the conditions string as the default action
 * bar title; the fragment keeps no state and reads no arguments.
 */
package com.norsania.norsania.ui.mgm.conditions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.fragment.setActionBarTitleDefault
import com.norsania.norsania.R
import com.norsania.norsania.ui.base.BaseFragment

/**
 * The conditions of the member-get-member campaign (MGMActivity's "conditions" step and
 * MGMConditionsActivity): a scrollable text.
 */
class MGMConditionsFragment : BaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_mgm_conditions, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Setting the title on each view creation restores it when the fragment's view is rebuilt
        // from the back stack.
        setActionBarTitleDefault(getString(R.string.mgm_conditions_title))
    }
}
