/*
 * Shows a full-screen dialog whose texts come from the KEY_REWARD and KEY_GODFATHER arguments and
 * whose two banners come from feature labels. The invite button opens MGMActivity, and both other
 * buttons dismiss the dialog. The view binding is held only between onCreateView and
 * onDestroyView.
 */
package com.norsania.norsania.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import app.binding.FragmentInvitePopupBinding
import app.membership2.Screen
import app.ui.fragment.BaseDialogFragment
import com.norsania.br.R
import com.norsania.norsania.ui.mgm.activity.MGMActivity
import feature.usecase.GetFeatureLabelUseCase
import javax.inject.Inject

class InvitePopupFragment : BaseDialogFragment() {

    @Inject
    lateinit var getImageBannerUrlByFeature: GetFeatureLabelUseCase

    private var _binding: FragmentInvitePopupBinding? = null
    /**
     * Reading this before onCreateView or after onDestroyView throws, because the backing field is
     * null then.
     */
    val binding: FragmentInvitePopupBinding
        get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The title feature has to be requested before the dialog gets its content, and only when
        // the fragment is actually shown as a dialog.
        if (showsDialog) {
            dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        }

        _binding = FragmentInvitePopupBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Clearing the binding stops the fragment from keeping the destroyed view hierarchy alive.
        _binding = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Stretches the dialog window to fill the screen instead of wrapping its content.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without arguments, the texts keep their layout defaults. A missing key yields null,
        // which String.format writes out as "null".
        arguments?.let { bundle ->
            val reward = bundle.getString(KEY_REWARD)
            val godfather = bundle.getString(KEY_GODFATHER)

            // The godfather name comes before the reward here and must match the placeholder order
            // in the string.
            binding.inviteTextView.text = String.format(getString(R.string.mgm_usedcheque_text), godfather, reward)
            binding.inviteTitleView.text = String.format(getString(R.string.mgm_usedcheque_title), reward)
        }

        setupListeners()
    }

    private fun setupListeners() {
        binding.cancelView.setOnClickListener(::onCloseClick)
        // closeView goes to onLaterClick and cancelView goes to onCloseClick. Both just dismiss
        // the dialog.
        binding.closeView.setOnClickListener(::onLaterClick)
        binding.inviteButton.setOnClickListener(::onInviteClick)

        // The injected use case is called like a function. It must be injected before this runs,
        // because a lateinit property throws if read first.
        binding.topIconView.loadBanner(getImageBannerUrlByFeature(Screen.MgmCongratsIcon))
        binding.backgroundView.loadBanner(getImageBannerUrlByFeature(Screen.MgmBackground))
    }

    private fun onInviteClick(view: View) {
        openMgmActivity()
    }

    private fun onLaterClick(view: View) = dismiss()

    private fun onCloseClick(view: View) = dismiss()

    private fun openMgmActivity() {
        // A detached fragment has no context, so the tap is ignored.
        context?.let { context ->
            startActivity(MGMActivity.createIntent(context))
        }
    }

    companion object {
        const val KEY_REWARD = "key_reward"
        const val KEY_GODFATHER = "key_godfather"
    }
}
