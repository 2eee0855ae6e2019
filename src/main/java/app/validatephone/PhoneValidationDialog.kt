package app.validatephone

import android.animation.Animator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.fragment.app.viewModels
import app.ui.bindInputCell
import app.ui.hideGroup
import app.ui.setLoadingVisible
import app.ui.setTextListener
import app.ui.showGroup
import app.ui.mvvm.ViewBindingHolder
import app.ui.mvvm.ViewBindingHolderImpl
import app.ui3.collectWithLifecycle
import app.validatephone.uievents.ValidatePhoneEvent
import com.norsania.br.R
import app.binding.DialogPhoneValidationBinding
import app.register.ui.InputCell as UIInputCell
import com.norsania.norsania.ui.main.dialog.phonevalidation.uimodels.PhoneValidationStep
import kotlinx.coroutines.flow.receiveAsFlow

class PhoneValidationDialog :
    BaseDialogFragment(),
    ViewBindingHolder<DialogPhoneValidationBinding> by ViewBindingHolderImpl<DialogPhoneValidationBinding>() {
    companion object {
        /**
         * The tag is this companion's class name, which differs from PhoneValidationDialog's own
         * class name.
         */
        val tag: String
            get() = className

        // Resolved inside the companion, so this is the companion's class name
        private val className = javaClass.name
    }

    private val viewModel: ValidatePhoneViewModel by viewModels()

    /**
     * Loaded lazily because requireContext() throws until the fragment is attached; one Animation
     * instance is shared by every view it is started on.
     */
    private val fadeInAnimation: Animation by lazy {
        AnimationUtils.loadAnimation(requireContext(), R.anim.fade_in)
    }

    private val fadeOutAnimation: Animation by lazy {
        AnimationUtils.loadAnimation(requireContext(), R.anim.fade_out)
    }

    private val animatorListener = object : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {}

        // Fires when the success icon's own animation finishes, so the popup closes by itself
        // after the success step plays; the true argument sets this path apart from the close
        // button, which passes false.
        override fun onAnimationEnd(animation: Animator) {
            viewModel.hideValidatePhonePopup(true)
        }

        override fun onAnimationCancel(animation: Animator) {}

        override fun onAnimationRepeat(animation: Animator) {}
    }

    private val bindingInflater: (LayoutInflater) -> DialogPhoneValidationBinding
        get() = DialogPhoneValidationBinding::inflate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.TransparentBottomSheetDialogTheme)
        // The dialog cannot be dismissed by back press or outside touch; it closes only through
        // the close image, the success animation or a DismissRequested event.
        isCancelable = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        // The binding is inflated from the fragment's own layoutInflater rather than the inflater
        // passed in, and the container is not used.
        initViewBinding(bindingInflater(layoutInflater), this)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // start() is called on every view creation, including when the view is recreated for the
        // same view model, before the state collectors are attached.
        viewModel.start()

        bindListeners()
        observeState()
        observeEvents()
    }

    private fun setPhoneNumber(phoneNumber: UIInputCell) {
        viewBinding
            .inputPhone
            .bindInputCell(requireContext(), phoneNumber)
    }

    private fun setSmsCode(smsCode: UIInputCell) {
        viewBinding
            .inputSms
            .bindInputCell(requireContext(), smsCode)
    }

    private fun hidePhoneStep() {
        viewBinding.phoneStepIcon1.startAnimation(fadeOutAnimation)
        viewBinding.titleStepText.startAnimation(fadeOutAnimation)
        viewBinding.inputPhone.startAnimation(fadeOutAnimation)
        viewBinding.buttonUpdate.startAnimation(fadeOutAnimation)
        viewBinding.groupStepPhone.hideGroup()
    }

    private fun hideSmsStep() {
        viewBinding.phoneStepIcon2.startAnimation(fadeOutAnimation)
        viewBinding.sentCodeText.startAnimation(fadeOutAnimation)
        viewBinding.inputSms.startAnimation(fadeOutAnimation)
        viewBinding.resendTimerButton.startAnimation(fadeOutAnimation)
        viewBinding.buttonConfirm.startAnimation(fadeOutAnimation)
        viewBinding.alterPhoneButton.startAnimation(fadeOutAnimation)
        viewBinding.groupSmsStep.hideGroup()
    }

    private fun hideSuccessStep() {
        viewBinding.successIcon.startAnimation(fadeOutAnimation)
        viewBinding.successText.startAnimation(fadeOutAnimation)
        viewBinding.groupStepSuccess.hideGroup()
    }

    private fun setLoading(isLoading: Boolean) {
        viewBinding.loading.setLoadingVisible(isLoading)
    }

    /**
     * When disabled, the click listener is removed as well as clickability, so the button sends no
     * resend request until the state enables it again.
     */
    private fun setResendBehaviour(isEnabled: Boolean) {
        if (isEnabled) {
            viewBinding.resendTimerButton.apply {
                isClickable = true
                setOnClickListener { viewModel.resendSmsCode() }
            }
        } else {
            viewBinding.resendTimerButton.apply {
                isClickable = false
                setOnClickListener(null)
            }
        }
    }

    /**
     * All three groups are hidden and faded out first, so only the group for the new step stays
     * visible, whatever step was shown before.
     */
    private fun setStep(step: PhoneValidationStep) {
        hidePhoneStep()
        hideSmsStep()
        hideSuccessStep()
        when (step) {
            PhoneValidationStep.PHONE -> showPhoneStep()
            PhoneValidationStep.SMS -> showSmsStep()
            PhoneValidationStep.SUCCESS -> showSuccessStep()
        }
    }

    private fun showPhoneStep() {
        viewBinding.groupStepPhone.showGroup()
        viewBinding.phoneStepIcon1.startAnimation(fadeInAnimation)
        viewBinding.titleStepText.startAnimation(fadeInAnimation)
        viewBinding.inputPhone.startAnimation(fadeInAnimation)
        viewBinding.buttonUpdate.startAnimation(fadeInAnimation)
    }

    private fun showSuccessStep() {
        viewBinding.groupStepSuccess.showGroup()
        viewBinding.successIcon.startAnimation(fadeInAnimation)
        viewBinding.successText.startAnimation(fadeInAnimation)
        // The listener is added on every entry to the success step, so entering it more than once
        // leaves more than one listener that calls hideValidatePhonePopup(true) when the animation
        // ends.
        viewBinding.successIcon.apply {
            addAnimatorListener(animatorListener)
            playAnimation()
        }
    }

    private fun showSmsStep() {
        viewBinding.groupSmsStep.showGroup()
        viewBinding.phoneStepIcon2.startAnimation(fadeInAnimation)
        viewBinding.sentCodeText.startAnimation(fadeInAnimation)
        viewBinding.inputSms.startAnimation(fadeInAnimation)
        viewBinding.resendTimerButton.startAnimation(fadeInAnimation)
        viewBinding.buttonConfirm.startAnimation(fadeInAnimation)
        viewBinding.alterPhoneButton.startAnimation(fadeInAnimation)
    }

    private fun bindListeners() {
        viewBinding.inputPhone.setTextListener { text -> viewModel.onPhoneNumberChanged(text) }
        viewBinding.inputSms.setTextListener { text -> viewModel.onSmsCodeChanged(text) }
        // Passing false marks a close requested by the user, unlike the true passed when the
        // success animation ends.
        viewBinding.closeImage.setOnClickListener { viewModel.hideValidatePhonePopup(false) }
        viewBinding.alterPhoneButton.setOnClickListener { viewModel.resetCountDown() }
        viewBinding.buttonUpdate.setOnClickListener { viewModel.requestSmsCode() }
        viewBinding.buttonConfirm.setOnClickListener { viewModel.validateSmsCode() }
    }

    /**
     * Each collector reacts only to its own mapped field of the state, so changing one field
     * updates only the matching view.
     */
    private fun observeState() {
        val stateFlow = viewModel.state
        stateFlow.collectMapped({ it.isLoading }, { this.setLoading(it) })
        stateFlow.collectMapped({ it.step }, { this.setStep(it) })
        stateFlow.collectMapped({ it.phoneNumber }, { this.setPhoneNumber(it) })
        stateFlow.collectMapped({ it.smsCode }, { this.setSmsCode(it) })
        stateFlow.collectMapped({ it.isUpdateButtonEnabled }, { viewBinding.buttonUpdate.isEnabled = it })
        stateFlow.collectMapped({ it.isConfirmButtonEnabled }, { viewBinding.buttonConfirm.isEnabled = it })
        stateFlow.collectMapped({ it.resendButtonText }, { viewBinding.resendTimerButton.text = it })
        stateFlow.collectMapped({ it.isResendEnabled }, { setResendBehaviour(it) })
    }

    private fun observeEvents() {
        // The event flow is turned into a flow with receiveAsFlow, so each event is delivered to
        // one collector only and is not replayed to a later one.
        collectWithLifecycle(viewModel.eventFlow.receiveAsFlow()) {
            when (it) {
                ValidatePhoneEvent.DismissRequested -> dismiss()
            }
        }
    }
}
