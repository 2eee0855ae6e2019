/*
 * Shows a bottom sheet that asks the user whether to finish the current cart or start a new one,
 * with the icon, title and message chosen by a boolean argument. Button taps go to
 * CartChoiceViewModel, which tracks the choice and emits an event. The dialog collects those
 * events, and only then publishes the choice as a fragment result under its class name and
 * dismisses itself. Callers build it through newInstance so the arguments are set, and they listen
 * for the result with the public tag.
 */
package marketplace.warning

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.LifecycleOwner
import app.marketplace.ui.MarketplaceWarningEvent
import app.ui.mvvm.ViewBindingHolder
import app.ui3.collectWithLifecycle
import com.norsania.br.R
import app.binding.MarketplaceWarningDialogBinding as DialogMarketplaceWarningBinding
import androidx.core.content.ContextCompat
import com.norsania.norsania.ui.base.BaseBottomSheet as BaseBottomSheetFragment
import kotlinx.coroutines.flow.filterIsInstance

class MarketplaceWarningDialog: BaseBottomSheetFragment(){
    companion object {
        private val TAG = MarketplaceWarningDialog::class.java.name
        /**
         * Callers use this key with the fragment result API to receive the selected option.
         */
        val tag: String get() = TAG

        fun newInstance(isTorrotia: Boolean, brandName: String):MarketplaceWarningDialog{
            val dialog = MarketplaceWarningDialog()
            // These keys must match the ones read in onCreateView; if they don't match, the 1P
            // layout is shown, because the boolean read there defaults to false.
            dialog.arguments = bundleOf("is_torrotia_param" to isTorrotia, "brandname_param" to brandName)
            return dialog
        }
    }

    /**
     * Reads through the holder, so it is only used after bindView has run in onCreateView.
     */
    val binding get() = bindingDelegate.getBinding()

    private val bindingDelegate = ViewBindingHolder<DialogMarketplaceWarningBinding>()

    private val bindingInflater: (LayoutInflater) -> DialogMarketplaceWarningBinding
        get() = DialogMarketplaceWarningBinding::inflate

    fun bindView(
        viewBinding: DialogMarketplaceWarningBinding,
        lifecycleOwner: LifecycleOwner,
    ): View = bindingDelegate.bind(viewBinding, lifecycleOwner)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.TransparentBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // Binding has to happen before any binding access below, and the fragment is passed as the
        // lifecycle owner for the holder.
        bindView(bindingInflater(layoutInflater), this)

        // Without arguments neither branch runs, so the layout's default icon and texts stay.
        arguments?.let {
            val isTorrotia = it.getBoolean("is_torrotia_param", false)
            val brandName = it.getString("brandname_param")
            if(isTorrotia) {
                binding.iconImageView.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_torrotia))
                // The title format receives brandName, or "Lojas" when the argument is missing, so
                // a brand name of "X" fills the title placeholder with "X".
                binding.titleView.text = String.format(getString(R.string.marketplace_warning_popup_title_3p), brandName ?: "Lojas")
                binding.messageView.text = getString(R.string.marketplace_warning_popup_message_3p)
            }else{
                binding.iconImageView.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_norsania))
                binding.titleView.text = getString(R.string.marketplace_warning_popup_title_1p)
                binding.messageView.text = getString(R.string.marketplace_warning_popup_message_1p)
            }
        }

        binding.newCartButton.setOnClickListener{
            onCreateNewCartClicked(it)
        }
        binding.finishCartButton.setOnClickListener{
            onFinishCartClicked(it)
        }

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Outside mobile mode the dialog is limited to the container width
        if (!resources.getBoolean(R.bool.mobile_mode)) {
            // Width is capped to the container dimension, while height fills the parent.
            val maxWidth = resources.getDimensionPixelOffset(R.dimen.general_container_width)
                dialog?.window?.setLayout(
                    maxWidth,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
        }
    }
    private val viewModel: CartChoiceViewModel by viewModels()
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeEvents()
    }
    private fun onCreateNewCartClicked(view: View?) {
        viewModel.createNewCart()
    }

    private fun onFinishCartClicked(view: View?) {
        viewModel.finishCart()
    }

    /**
     * Only MarketplaceWarningEvent instances reach handleEvent; other events on the view model's
     * flow are dropped here.
     */
    private fun observeEvents() = collectWithLifecycle(viewModel.eventFlow.filterIsInstance<MarketplaceWarningEvent>()){
        handleEvent(it)
    }

    private fun handleEvent(event: MarketplaceWarningEvent) {
        when(event){
            MarketplaceWarningEvent.CreateNewCart -> {
                dismissWithResult( "selected_create_new_cart")
            }
            MarketplaceWarningEvent.FinishCart -> {
                dismissWithResult( "selected_finish_cart")
            }
        }
    }

    private fun dismissWithResult(result:String){
        // The result is set before dismissing, so the listener registered under TAG receives the
        // chosen option key.
        setFragmentResult(TAG, bundleOf("selected_option" to result))
        dismiss()
    }
}
