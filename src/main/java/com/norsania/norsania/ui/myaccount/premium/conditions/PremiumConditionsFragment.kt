/*
 * Shows the premium conditions screen, titling its action bar from a string resource and
 * justifying its two conditions texts where the platform supports it. The view binding is created
 * in onCreateView and cleared in onDestroyView, so it exists only while the view does.
 */
package com.norsania.norsania.ui.myaccount.premium.conditions

import android.os.Build
import android.os.Bundle
import android.text.Layout
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.norsania.br.R
import app.binding.FragmentPremiumConditionsBinding
import app.ui.fragment.ActionBarFragment

class PremiumConditionsFragment : ActionBarFragment() {
    private var _binding: FragmentPremiumConditionsBinding? = null
    /**
     * Throws a NullPointerException if read before onCreateView or after onDestroyView.
     */
    val binding get() = _binding!!
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentPremiumConditionsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val actionBarTitle = getString(R.string.premium_conditions_t1)
        setActionBarTitle(actionBarTitle)
        // Inter-word justification needs API 29 (Q); older devices keep the default alignment.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            binding.firstConditionsText.justificationMode = Layout.JUSTIFICATION_MODE_INTER_WORD
            binding.secondConditionsText.justificationMode = Layout.JUSTIFICATION_MODE_INTER_WORD
        }
    }
}
