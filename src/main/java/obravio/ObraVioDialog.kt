/*
 * Shows a bottom-sheet warning with an address, a title and a button label taken from its
 * arguments, and reports confirmation to the parent through a fragment result. newInstance packs
 * four values into the arguments bundle. onCreateView inflates and binds the view, and
 * onViewCreated fills the texts and installs the click listener. The confirm button publishes the
 * stored address id under CLASS_NAME and then dismisses.
 */
package obravio

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.LifecycleOwner
import com.norsania.br.R
import app.binding.DialogObraVioBinding
import app.ui.mvvm.ViewBindingHolder
import com.norsania.norsania.ui.base.BaseBottomSheet

class ObraVioDialog : BaseBottomSheet() {

    /**
     * Reads the binding stored by bindView, so it is only used from onCreateView onward.
     */
    val binding: DialogObraVioBinding
        get() = bindingDelegate.getBinding()

    private val bindingDelegate = ViewBindingHolder<DialogObraVioBinding>()

    private val inflater: (LayoutInflater) -> DialogObraVioBinding
        get() = DialogObraVioBinding::inflate

    companion object {
        /**
         * Used as the fragment result request key, so listeners must register with this same
         * string.
         */
        val CLASS_NAME: String = ObraVioDialog::class.java.name

        private const val ADDRESS_ID_PARAM = "address_id_param"
        private const val FULL_ADDRESS_PARAM = "full_address_param"
        private const val WARNING_TITLE_PARAM = "warning_title_param"
        private const val BUTTON_TEXT_PARAM = "button_text_param"

        fun newInstance(
            fullAddress: String,
            addressId: String,
            @StringRes title: Int,
            @StringRes buttonText: Int
        ): ObraVioDialog {
            return ObraVioDialog().apply {
                arguments = Bundle().apply {
                    putString(ADDRESS_ID_PARAM, addressId)
                    putString(FULL_ADDRESS_PARAM, fullAddress)
                    // Title and button text are stored as string resource ids, not resolved text.
                    putInt(WARNING_TITLE_PARAM, title)
                    putInt(BUTTON_TEXT_PARAM, buttonText)
                }
            }
        }
    }

    fun bindView(viewBinding: DialogObraVioBinding, lifecycleOwner: LifecycleOwner): View =
        bindingDelegate.bind(viewBinding, lifecycleOwner)

    private fun bindClickListeners() {
        binding.btnConfirm.setOnClickListener {
            // The result carries the address id passed to newInstance, or an empty string when
            // arguments are absent.
            setFragmentResult(
                CLASS_NAME,
                bundleOf(
                    "edit_address_result" to (arguments?.getString(ADDRESS_ID_PARAM) ?: "")
                )
            )
            dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.TransparentBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        val view = this.inflater(layoutInflater)
        // bindView must run before binding is read on the next line.
        bindView(view, this)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // The window width is capped to general_container_width only when the mobile_mode flag is
        // false, and the height still fills the screen.
        if (resources.getBoolean(R.bool.mobile_mode).not()) {
            val maxWidth = resources.getDimensionPixelOffset(R.dimen.general_container_width)
            dialog?.window?.setLayout(maxWidth, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindClickListeners()

        binding.tvAddress.text = arguments?.getString(FULL_ADDRESS_PARAM)
            ?: ""

        // getInt yields an Int, so the fallback title applies only when arguments is null, and a
        // missing key gives 0.
        binding.tvTitle.setText(
            arguments?.getInt(WARNING_TITLE_PARAM)
                ?: R.string.secure_address_validate_address_title
        )

        binding.btnConfirm.setText(
            arguments?.getInt(BUTTON_TEXT_PARAM) ?: R.string.understood
        )
    }
}
