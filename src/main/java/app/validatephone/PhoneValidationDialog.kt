/*
 * Runs a frameless dialog that cannot be cancelled and takes the user through three steps of phone
 * validation: entering a phone number, entering an SMS code, and a success screen. Text changes
 * and clicks go to ValidatePhoneViewModel. Its state flow is split into one projection per field,
 * and each projection drives one part of the layout, while its event flow can dismiss the dialog.
 * The binding must be bound in onCreateView before onViewCreated starts the view model and
 * subscribes, because every collector reads viewBinding.
 */
package app.validatephone

import android.animation.Animator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.fragment.app.viewModels
import app.ui5.bindFieldState as bindInputCell
import app.ui5.hide as hideGroup
import app.ui5.setVisible as setLoadingVisible
import app.ui5.bindTextChanges as setTextListener
import app.ui5.show as showGroup
import app.ui.mvvm.ViewBindingHolder
import app.ui3.collectWithLifecycle
import app.validatephone.uievents.ValidatePhoneEvent
import com.norsania.br.R
import app.binding.DialogPhoneValidationBinding
import app.register.ui.InputCell as UIInputCell
import com.norsania.norsania.ui.main.dialog.phonevalidation.uimodels.PhoneValidationStep
import kotlinx.coroutines.flow.Flow

class PhoneValidationDialog :
    PhoneValidationDialogBase() {
    private val bindingHolder = ViewBindingHolder<DialogPhoneValidationBinding>()
    private val viewBinding get() = bindingHolder.getBinding()
    /**
     * Each call maps the state with mapf and passes the result to body. Collection is delegated to
     * the holder that was bound in onCreateView.
     */
    private fun <T, R : Any> Flow<T>.collectMapped(mapf: (T) -> R?, body: (R) -> Unit) = bindingHolder.observeFlow(this, mapf, body)
    companion object {
        val tag: String
            get() = className

        // Resolved inside the companion, so this is the companion's class name
        private val className = javaClass.name
    }

    private val viewModel: ValidatePhoneViewModel by viewModels()

    /**
     * Lazy because requireContext throws before the fragment is attached. The animation is first
     * loaded when a step is shown, and that one Animation instance is shared by every view in the
     * step.
     */
    private val fadeInAnimation: Animation by lazy {
        AnimationUtils.loadAnimation(requireContext(), R.anim.fade_in)
    }

    private val fadeOutAnimation: Animation by lazy {
        AnimationUtils.loadAnimation(requireContext(), R.anim.fade_out)
    }

    /**
     * Only onAnimationEnd acts. A cancelled success animation therefore never hides the popup.
     */
    private val animatorListener = object : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {}

        override fun onAnimationEnd(animation: Animator) {
            // Passes true, while the close button passes false, so the view model can tell a
            // completed validation from the user backing out.
            viewModel.hideValidatePhonePopup(true)
        }

        override fun onAnimationCancel(animation: Animator) {}

        override fun onAnimationRepeat(animation: Animator) {}
    }

    private val bindingInflater: (LayoutInflater) -> DialogPhoneValidationBinding
        get() = DialogPhoneValidationBinding::inflate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set in onCreate, before the dialog is built.
        setStyle(STYLE_NO_FRAME, R.style.TransparentBottomSheetDialogTheme)
        // Back presses and outside touches do nothing. The dialog closes only through the close
        // button or the view model's DismissRequested event.
        isCancelable = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        // Binds to this fragment and inflates with the fragment's own layoutInflater instead of
        // the inflater parameter.
        bindingHolder.bind(bindingInflater(layoutInflater), this)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Started before the collectors subscribe.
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
        viewBinding.iconPhoneStep1.startAnimation(fadeOutAnimation)
        viewBinding.titleStep1.startAnimation(fadeOutAnimation)
        viewBinding.inputPhone.startAnimation(fadeOutAnimation)
        viewBinding.buttonUpdate.startAnimation(fadeOutAnimation)
        viewBinding.groupStepPhone.hideGroup()
    }

    private fun hideSmsStep() {
        viewBinding.iconPhoneStep2.startAnimation(fadeOutAnimation)
        viewBinding.textSentCode.startAnimation(fadeOutAnimation)
        viewBinding.inputSms.startAnimation(fadeOutAnimation)
        viewBinding.textResendTimer.startAnimation(fadeOutAnimation)
        viewBinding.buttonConfirm.startAnimation(fadeOutAnimation)
        viewBinding.textAlterPhone.startAnimation(fadeOutAnimation)
        viewBinding.groupSmsStep.hideGroup()
    }

    private fun hideSuccessStep() {
        viewBinding.iconSuccess.startAnimation(fadeOutAnimation)
        viewBinding.textSuccess.startAnimation(fadeOutAnimation)
        viewBinding.groupStepSuccess.hideGroup()
    }

    private fun setLoading(isLoading: Boolean) {
        viewBinding.loading.setLoadingVisible(isLoading)
    }

    /**
     * When disabled, the listener is removed as well as the click flag, so taps on the timer text
     * reach no handler.
     */
    private fun setResendBehaviour(isEnabled: Boolean) {
        if (isEnabled) {
            viewBinding.textResendTimer.apply {
                isClickable = true
                setOnClickListener { viewModel.resendSmsCode() }
            }
        } else {
            viewBinding.textResendTimer.apply {
                isClickable = false
                setOnClickListener(null)
            }
        }
    }

    /**
     * Every step group is faded out and hidden first, and then only the requested group is shown.
     * For example, a move from PHONE to SMS hides all three groups, shows groupSmsStep, and fades
     * in its six views.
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
        viewBinding.iconPhoneStep1.startAnimation(fadeInAnimation)
        viewBinding.titleStep1.startAnimation(fadeInAnimation)
        viewBinding.inputPhone.startAnimation(fadeInAnimation)
        viewBinding.buttonUpdate.startAnimation(fadeInAnimation)
    }

    private fun showSuccessStep() {
        viewBinding.groupStepSuccess.showGroup()
        viewBinding.iconSuccess.startAnimation(fadeInAnimation)
        viewBinding.textSuccess.startAnimation(fadeInAnimation)
        // This icon plays its own animator, and animatorListener hides the popup once that
        // animator ends.
        viewBinding.iconSuccess.apply {
            addAnimatorListener(animatorListener)
            playAnimation()
        }
    }

    private fun showSmsStep() {
        viewBinding.groupSmsStep.showGroup()
        viewBinding.iconPhoneStep2.startAnimation(fadeInAnimation)
        viewBinding.textSentCode.startAnimation(fadeInAnimation)
        viewBinding.inputSms.startAnimation(fadeInAnimation)
        viewBinding.textResendTimer.startAnimation(fadeInAnimation)
        viewBinding.buttonConfirm.startAnimation(fadeInAnimation)
        viewBinding.textAlterPhone.startAnimation(fadeInAnimation)
    }

    private fun bindListeners() {
        // A null text is sent as an empty string, so the view model always receives a non-null
        // value.
        viewBinding.inputPhone.setTextListener { text -> viewModel.onPhoneNumberChanged(text.orEmpty()) }
        viewBinding.inputSms.setTextListener { text -> viewModel.onSmsCodeChanged(text.orEmpty()) }
        viewBinding.close.setOnClickListener { viewModel.hideValidatePhonePopup(false) }
        // The link for changing the phone number only resets the countdown. Any change of step has
        // to come back through state.
        viewBinding.textAlterPhone.setOnClickListener { viewModel.resetCountDown() }
        viewBinding.buttonUpdate.setOnClickListener { viewModel.requestSmsCode() }
        viewBinding.buttonConfirm.setOnClickListener { viewModel.validateSmsCode() }
    }

    /**
     * Each field is collected on its own, so a change to one field triggers only the setter for
     * that field. For example, a change to only isLoading calls setLoading and leaves the step
     * views alone.
     */
    private fun observeState() {
        val stateFlow = viewModel.getState()
        stateFlow.collectMapped({ it.isLoading }, { this.setLoading(it) })
        stateFlow.collectMapped({ it.step }, { this.setStep(it) })
        stateFlow.collectMapped({ it.phoneNumber }, { this.setPhoneNumber(it) })
        stateFlow.collectMapped({ it.smsCode }, { this.setSmsCode(it) })
        stateFlow.collectMapped({ it.isUpdateButtonEnabled }, { viewBinding.buttonUpdate.isEnabled = it })
        stateFlow.collectMapped({ it.isConfirmButtonEnabled }, { viewBinding.buttonConfirm.isEnabled = it })
        // The same text view shows the resend countdown or label and, through setResendBehaviour,
        // acts as the resend button.
        stateFlow.collectMapped({ it.resendButtonText }, { viewBinding.textResendTimer.text = it })
        stateFlow.collectMapped({ it.isResendEnabled }, { setResendBehaviour(it) })
    }

    private fun observeEvents() {
        // DismissRequested is the only event handled here.
        collectWithLifecycle(viewModel.eventFlow) {
            when (it) {
                ValidatePhoneEvent.DismissRequested -> dismiss()
            }
        }
    }
}
