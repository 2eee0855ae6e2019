/*
 * Bottom sheet that collects a CPF and hands it back through the fragment result API. Each text
 * change re-validates the input and enables the continue button only for a valid CPF. Pressing
 * continue sets the confirmed flag and dismisses, and onDestroyView then posts the entered text
 * under the dialog's class-name tag. Closing the sheet any other way posts nothing.
 */
package com.norsania.norsania.ui.wallet.dialogs

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import com.norsania.br.R
import com.norsania.norsania.ui.base.BaseBottomSheet as BaseBottomSheetFragment
import app.binding.InsertWalletMemberCpfBinding
import app.ui3.ValidationHelper
import app.ui5.addTextListener

class InsertWalletCPFMemberDialog : BaseBottomSheetFragment() {

    private var _binding: InsertWalletMemberCpfBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because the backing field is null.
     */
    val binding: InsertWalletMemberCpfBinding get() = _binding!!

    /**
     * Set only by the continue button; onDestroyView uses it to decide whether to post a result.
     */
    private var confirmed = false

    companion object {

        private val TAG = InsertWalletCPFMemberDialog::class.java.name

        fun getTag(): String {
            return TAG
        }

        fun newInstance(): InsertWalletCPFMemberDialog {
            return InsertWalletCPFMemberDialog()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.TransparentBottomSheetDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        _binding = InsertWalletMemberCpfBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // The result is posted before the binding is cleared because the text is read from it; the
        // key is the same tag that getTag returns.
        if (confirmed) setFragmentResult(TAG, bundleOf("selected_cpf" to binding.cpfEditText.text.toString()))
        super.onDestroyView()
        _binding = null
    }

    override fun onResume() {
        super.onResume()

        // Outside mobile mode the sheet is limited to the container width in pixels and fills the
        // height; in mobile mode the window layout is left untouched.
        if (!resources.getBoolean(R.bool.mobile_mode)) {
            val width = resources.getDimensionPixelOffset(R.dimen.general_container_width)
            dialog?.window?.setLayout(width, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A null text is passed on as an empty string, so validation always receives a non-null
        // value.
        binding.cpfEditText.addTextListener { onCPFChanged(it.orEmpty()) }

        // The keyboard is hidden on any editor action; only "done" is consumed.
        binding.cpfEditText.setOnEditorActionListener { _, actionId, _ ->
            val done = actionId == EditorInfo.IME_ACTION_DONE
            requireContext().hideKeyboard(binding.cpfEditText)
            done
        }

        // The flag must be set before dismiss, since dismissing leads to onDestroyView, which
        // reads it.
        binding.continueButton.setOnClickListener {
            confirmed = true
            dismiss()
        }
    }

    private fun onCPFChanged(cpf: String) {
        val valid = ValidationHelper.isValidCpf(cpf)
        binding.continueButton.isEnabled = valid
    }

    private fun Context.hideKeyboard(view: View) {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
