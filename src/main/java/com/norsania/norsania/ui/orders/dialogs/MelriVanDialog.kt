/*
 * Bottom sheet that adds one radio button per CancelReason and hands the chosen reason back
 * through the fragment result API. Checking any button enables confirm; tapping confirm sets
 * confirmed and dismisses. When the view is destroyed, the checked button id is posted under
 * "selected_cancel_reason", but only if confirmed was set, so closing the sheet any other way
 * posts nothing.
 */
package com.norsania.norsania.ui.orders.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import cancellation.CancelReason
import com.norsania.br.R
import databinding.DialogCancelOrderReasonsBinding
import com.norsania.norsania.ui.base.BaseBottomSheet

class MelriVanDialog : BaseBottomSheet() {

    private var _binding: DialogCancelOrderReasonsBinding? = null

    companion object

    private var confirmed = false

    /**
     * This is valid only between onCreateView and onDestroyView; outside that window the !! throws
     * a NullPointerException.
     */
    val binding: DialogCancelOrderReasonsBinding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(
            STYLE_NO_FRAME,
            R.style.TransparentBottomSheetDialogTheme
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // Inflated with attachToRoot false because the fragment attaches the returned root itself.
        _binding = DialogCancelOrderReasonsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // The selected reason is only delivered when the user confirmed it
        if (confirmed) setFragmentResult(
            "selected_cancel_reason",
            bundleOf(
                "cancel_reason_selected" to binding.radioGroup.checkedRadioButtonId
            )
        )
        super.onDestroyView()
        // The result is read from binding before this line, because binding throws once _binding
        // is cleared.
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        // When mobile_mode is false, the sheet is narrowed to general_container_width pixels and
        // stretched to full height; in mobile mode the theme's layout is left as is.
        if (!resources.getBoolean(R.bool.mobile_mode)) {
            val dialogWidth = resources.getDimensionPixelOffset(R.dimen.general_container_width)
            dialog?.window?.setLayout(dialogWidth, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindOptions(binding.radioGroup) {
            binding.btConfirm.isEnabled = true
        }
        binding.btConfirm.setOnClickListener {
            confirmed = true
            dismiss()
        }
    }

    private fun bindOptions(radioGroup: RadioGroup, onCheckedChanged: (id: Int) -> Unit) {
        val radiosColorState =
            ContextCompat.getColorStateList(radioGroup.context, R.color.granite_gray)
        for (cancelReason in CancelReason.entries) {
            val radioButton = AppCompatRadioButton(radioGroup.context).apply {
                supportButtonTintList = radiosColorState
                // Each view id is the CancelReason id, so checkedRadioButtonId maps straight back
                // to a reason; these ids have to be distinct from each other and from other ids in
                // the layout.
                id = cancelReason.id
                setText(cancelReason.label)
                layoutParams = RadioGroup.LayoutParams(
                    RadioGroup.LayoutParams.MATCH_PARENT,
                    RadioGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    // These margins are raw pixels, so the 30 px gap looks different at different
                    // screen densities.
                    setMargins(0, 30, 0, 0)
                }
            }
            radioGroup.addView(radioButton)
        }
        // Fires with the newly checked id each time the selection changes.
        radioGroup.setOnCheckedChangeListener { _, id -> onCheckedChanged(id) }
    }
}
