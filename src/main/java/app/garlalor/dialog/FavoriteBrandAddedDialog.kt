/*
 * Shows a frameless dialog that plays a success animation on its icon and closes itself once that
 * animation ends. The view is inflated in onCreateView and stored in a ViewBindingHolder, with
 * this fragment as lifecycle owner. onViewCreated then starts the animation, and the listener
 * calls dismiss from onAnimationEnd. A cancelled animation does not close the dialog.
 */
package app.garlalor.dialog

import android.animation.Animator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import app.binding.DialogFavoriteBrandAddedBinding
import app.ui.fragment.BaseDialogFragment
import app.ui.mvvm.ViewBindingHolder
import com.norsania.br.R

class FavoriteBrandAddedDialog : BaseDialogFragment() {
    companion object {
        /**
         * The class name serves as the tag callers can use when showing or finding this dialog.
         */
        val TAG: String = FavoriteBrandAddedDialog::class.java.name
        fun newInstance(): FavoriteBrandAddedDialog = FavoriteBrandAddedDialog()
    }

    /**
     * Must be filled through initBinding before binding is read; onCreateView does this before
     * returning the root, so onViewCreated and later code can use binding.
     */
    private val bindingHolder = ViewBindingHolder<DialogFavoriteBrandAddedBinding>()

    // Closes the dialog once the success animation has finished
    private val animationListener = object : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {}

        override fun onAnimationEnd(animation: Animator) {
            dismiss()
        }

        override fun onAnimationCancel(animation: Animator) {}

        override fun onAnimationRepeat(animation: Animator) {}
    }

    val binding: DialogFavoriteBrandAddedBinding
        get() = bindingHolder.getBinding()

    fun initBinding(viewBinding: DialogFavoriteBrandAddedBinding, lifecycleOwner: LifecycleOwner): View =
        bindingHolder.bind(viewBinding, lifecycleOwner)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // With no frame and the transparent bottom-sheet theme, only the inflated layout is drawn.
        setStyle(STYLE_NO_FRAME, R.style.TransparentBottomSheetDialogTheme)
        // The user can also close the dialog before the animation finishes.
        isCancelable = true
    }

    private fun playAnimation() {
        binding.iconSuccess.apply {
            // The listener is attached before playback starts, so the end event reaches it and
            // triggers dismiss.
            addAnimatorListener(animationListener)
            playAnimation()
        }
    }

    private val bindingInflater: (LayoutInflater) -> DialogFavoriteBrandAddedBinding
        get() = DialogFavoriteBrandAddedBinding::inflate

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        initBinding(bindingInflater(layoutInflater), this)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        playAnimation()
    }
}
