/*
 * Bottom sheet that lists refund methods as radio buttons built at runtime and returns the chosen
 * one through the fragment result API. newInstance stores a UISelectRefundMethods in the
 * arguments, and onViewCreated reads it back, sets the title and adds one button per method.
 * Continue is enabled once any button is checked or a method arrives preselected. Confirming and
 * dismissing makes onDestroyView post the checked button id, which equals the method's own id.
 */
package com.norsania.norsania.ui.wallet.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import com.norsania.br.R
import com.norsania.norsania.ui.orders.uimodels.UIOrderRefundMethod
import com.norsania.norsania.ui.orders.uimodels.UISelectRefundMethods
import com.norsania.norsania.ui.base.BaseBottomSheet as BaseBottomSheetFragment
import app.binding.DialogSelectRefundMethodsBinding

class SelectRefundMethodsDialog : BaseBottomSheetFragment() {

    private var _binding: DialogSelectRefundMethodsBinding? = null
    val binding: DialogSelectRefundMethodsBinding get() = _binding!!

    /**
     * Set only by the continue button; onDestroyView uses it to decide whether to post a result.
     */
    private var confirmed = false
    companion object {
        private val TAG = SelectRefundMethodsDialog::class.java.name

        fun getTag(): String {
            return TAG
        }

        fun newInstance(selectRefund: UISelectRefundMethods): SelectRefundMethodsDialog {
            val fragment = SelectRefundMethodsDialog()
            val args = Bundle().apply {
                // The key here must match the one read back in onViewCreated.
                putParcelable("selectRefund", selectRefund)
            }
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.TransparentBottomSheetDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        _binding = DialogSelectRefundMethodsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // The checked id is the refund method id because each button's view id was set to it; with
        // nothing checked, RadioGroup reports -1.
        if (confirmed) setFragmentResult(TAG, bundleOf("selected_refund_method_id" to binding.radioGroup.checkedRadioButtonId))
        super.onDestroyView()
        _binding = null
    }

    override fun onResume() {
        super.onResume()

        if (!resources.getBoolean(R.bool.mobile_mode)) {
            val width = resources.getDimensionPixelOffset(R.dimen.general_container_width)
            dialog?.window?.setLayout(width, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Missing or absent arguments leave the title and list unfilled instead of failing.
        val selectRefund = arguments?.getParcelable<UISelectRefundMethods>("selectRefund")

        selectRefund?.let { data ->
            binding.tvTitle.text = data.title
            populateRefundMethods(data.refundMethods)
        }

        // Any check enables continue, and nothing disables it again.
        binding.radioGroup.setOnCheckedChangeListener { _, _ ->
            binding.btnContinue.isEnabled = true
        }

        binding.btnContinue.setOnClickListener {
            confirmed = true
            dismiss()
        }
    }

    private fun populateRefundMethods(refundMethods: List<UIOrderRefundMethod>) {
        // The tint is resolved once and shared by every button; it is null when the fragment has
        // no context.
        val buttonTintList = context?.let { ContextCompat.getColorStateList(it, R.color.granite_gray) }

        refundMethods.forEach { refundMethod ->
            val radioButton = AppCompatRadioButton(context).apply {
                supportButtonTintList = buttonTintList
                // Duplicate method ids would give two buttons the same view id, so the group and
                // the returned result could not tell them apart.
                id = refundMethod.id
                text = refundMethod.label
                // Checked state is set before addView. If several methods are marked selected,
                // RadioGroup unchecks the earlier ones as each is added, so only the last one
                // stays checked.
                isChecked = refundMethod.isSelected

                layoutParams = RadioGroup.LayoutParams(
                    RadioGroup.LayoutParams.MATCH_PARENT,
                    RadioGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    // The top margin of 30 is raw pixels rather than dp, so the spacing varies
                    // with screen density.
                    setMargins(0, 30, 0, 0)
                }
                // A preselected method enables continue here, because the check-change listener is
                // attached only after all buttons are added.
                if (refundMethod.isSelected)
                    binding.btnContinue.isEnabled = true
            }
            // Buttons are appended after any children the layout already places in the group, in
            // list order.
            binding.radioGroup.addView(radioButton)
        }
    }
}
