/*
 * Asks the user to confirm removing one brand, identified by the brandId argument that newInstance
 * sets. Confirming posts a fragment result under TAG, hides the confirmation group, fades in the
 * success group and dismisses the dialog three seconds later. Cancelling only dismisses. The
 * binding is created in onCreateView and held by a ViewBindingHolder with this fragment as
 * lifecycle owner, and onViewCreated wires the two buttons once it exists. When the mobile_mode
 * resource is false, onResume narrows the window to a fixed width.
 */
package app.garlalor.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.coroutineScope
import app.binding.GarlaLorDialogBinding as DialogGarlaLorBinding
import app.ui5.hide as gone
import app.ui5.show as visible
import app.ui.fragment.BaseDialogFragment
import app.ui.mvvm.ViewBindingHolder
import com.norsania.br.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class GarlaLorDialog : BaseDialogFragment() {
    companion object {
        val TAG: String = GarlaLorDialog::class.java.name

        /**
         * The id is kept in the fragment arguments, so it is still there when the fragment is
         * recreated, and onDeleteClick reads it back from them.
         */
        fun newInstance(
            brandId: String,
        ): GarlaLorDialog =
            GarlaLorDialog().apply {
                arguments = bundleOf(
                    "brandId" to brandId
                )
            }
    }

    private val bindingHolder = ViewBindingHolder<DialogGarlaLorBinding>()

    /**
     * Lazy because requireContext only works while the fragment is attached; it is first read in
     * showSuccessAndDismiss, after a click.
     */
    private val fadeInAnimation by lazy {
        AnimationUtils.loadAnimation(requireContext(), R.anim.fade_in)
    }

    private val bindingInflater:
            (LayoutInflater) -> DialogGarlaLorBinding
        get() = DialogGarlaLorBinding::inflate

    val binding: DialogGarlaLorBinding
        get() = bindingHolder.getBinding()

    fun initBinding(viewBinding: DialogGarlaLorBinding, lifecycleOwner: LifecycleOwner): View =
        bindingHolder.bind(viewBinding, lifecycleOwner)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStyle(STYLE_NO_FRAME, R.style.TransparentBottomSheetDialogTheme)
        isCancelable = true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        initBinding(bindingInflater(layoutInflater), this)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // mobile_mode is a boolean resource that can differ per configuration. When it is false,
        // the window takes the general container width and full height; when it is true, the
        // window keeps the size its theme gives it.
        if (!resources.getBoolean(R.bool.mobile_mode)) {
            val width = resources.getDimensionPixelOffset(R.dimen.general_container_width)
            dialog?.window?.setLayout(width, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindClickListeners()
    }

    /**
     * Function references send both clicks to the private handlers below. Binding must already be
     * set, which holds because this runs from onViewCreated.
     */
    private fun bindClickListeners() = binding.run {
        deleteConfirmButton.setOnClickListener(::onDeleteClick)
        deleteCancelButton.setOnClickListener(::onCloseClick)
    }

    /**
     * The result key equals TAG, so the caller must listen under GarlaLorDialog.TAG; brandId
     * can be null if the argument is missing.
     */
    private fun onDeleteClick(view: View) {
        // Tells the caller which brand has to be removed
        setFragmentResult(
            TAG,
            bundleOf(
                "DELETE_BRANDS_RESULT" to true,
                "brandId" to requireArguments().getString("brandId")
            )
        )
        binding.deleteGroup.gone()
        showSuccessAndDismiss()
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    private fun showSuccessAndDismiss() {
        binding.successGroup.visible()
        // One Animation instance is started on both text views, so they fade in together.
        binding.successTitleView.startAnimation(fadeInAnimation)
        binding.successMessageView.startAnimation(fadeInAnimation)
        // Tied to the fragment lifecycle, so the delayed dismiss is cancelled if the fragment is
        // destroyed first; it may come after the app went to the background and its state was saved.
        lifecycle.coroutineScope.launch {
            // 3000 ms, so the success message stays on screen for three seconds before the dialog
            // closes.
            delay(3000)
            dismissAllowingStateLoss()
        }
    }
}
