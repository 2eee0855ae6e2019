/*
 * Keeps the registration form in two parallel copies, a MemberRegisterDataRequest in formState and
 * a RegisterState in stateHolder, and each setter writes both. loadLoginFlags fetches whether a
 * phone is required, publishes the third-party login flags and then rebuilds formState from the UI
 * state through the mapper. submitForm checks the terms and friends-code rules, merges both copies
 * with mapper.applyRequest and runs the validator. If the form is valid, it calls
 * registerUserUseCase and reports the outcome as a RegisterEvent. Loading is shown when submitting
 * starts and is cleared by sendEvent or by the invalid-form branch.
 */
package app.register

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import result.Result2
import arrow.core.Either
import firebase.FetchSmsVariant
import app.model.enums.Gender
import app.tracking.events2.TrackingEvents as RegisterAnalytics
import register.mappers.RegisterErrorMapper as ErrorMapper
import register.mappers.RegisterUiMapper as RegisterMapper
import app.register.ui.InputCell
import app.register.ui.RegisterEvent
import app.register.ui.RegisterState
import app.register.ui.ThirdPartiesState
import app.register.validation.RegisterValidator
import app.registration.RegistrationData
import app.ui.UiStateHolder
import app.ui.mvvm.BaseMvvmViewModel
import app.usecase.LoadConfigUseCase
import com.norsania.br.R
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import member2.MemberRegisterDataRequest

class RegisterViewModel(
    private val errorMapper: ErrorMapper,
    private val mapper: RegisterMapper,
    private val registerUserUseCase: LoadConfigUseCase,
    private val validator: RegisterValidator,
    private val isPhoneRequiredUseCase: FetchSmsVariant,
    private val registerAnalytics: RegisterAnalytics,
    savedStateHandle: SavedStateHandle,
) : BaseMvvmViewModel() {

    private val stateHolder = UiStateHolder(RegisterState())

    /**
     * Read lazily from saved state, so a missing or null key yields false because of the == true
     * comparison.
     */
    private val facebookLoginEnabled by lazy { savedStateHandle.get<Boolean>("facebook_login_enabled_param") == true }
    private val googleLoginEnabled by lazy { savedStateHandle.get<Boolean>("google_login_enabled_param") == true }
    /**
     * Replaced wholesale by setFormState, which loadLoginFlags calls after its state update.
     */
    private var formState: MemberRegisterDataRequest = MemberRegisterDataRequest()

    private fun showLoading() = updateState { it.copy(isLoading = true) }
    private fun hideLoading() = updateState { it.copy(isLoading = false) }

    fun updateState(state: (RegisterState) -> RegisterState) =
        stateHolder.updateState(state)

    fun setEmail(email: String?) {
        formState = formState.copy(email = email.orEmpty())
        // Writing new text also clears the field's earlier validation error, so a stale error
        // disappears while the user types.
        updateState { it.copy(email = it.email.copy(text = email.orEmpty(), error = null)) }
    }

    fun setPassword(password: String?) {
        formState = formState.copy(password = password.orEmpty())
        updateState { it.copy(password = it.password.copy(text = password.orEmpty(), error = null)) }
    }

    fun setGender(sexGender: Gender) {
        val genderState = mapper.toSexOption(sexGender)
        formState = formState.copy(sex = sexGender)
        updateState { it.copy(genderState = genderState) }
    }

    fun setPhone(phone: String?) {
        formState = formState.copy(phone = phone.orEmpty())
        // A null phone removes the phone cell from the UI state, while formState stores an empty
        // string, so setPhone(null) gives state.phone null and formState.phone "".
        updateState { it.copy(phone = phone?.let { number -> InputCell(text = number, error = null) }) }
    }

    fun setFriendsCode(friendsCode: String?) {
        formState = formState.copy(godFatherCode = friendsCode.orEmpty())
        updateState { it.copy(godFather = it.godFather.copy(text = friendsCode.orEmpty(), error = null)) }
    }

    fun setTermsAccepted(termsAccepted: Boolean) {
        formState = formState.copy(conditionsChecked = termsAccepted)
        updateState { it.copy(conditionChecked = termsAccepted) }
    }

    fun setPrivacyAccepted(privacyAccepted: Boolean) {
        formState = formState.copy(godFatherChecked = privacyAccepted)
        updateState { it.copy(godFatherChecked = privacyAccepted) }
    }

    fun getState(): StateFlow<RegisterState> = stateHolder.getState()

    fun logAnalyticsEvent() {
        registerAnalytics.trackFlashSaleOpened()
    }

    fun loadLoginFlags() {
        viewModelScope.launch {
            // A failed fetch is treated as the phone not being required.
            val isRequired = when (val it = isPhoneRequiredUseCase.fetch()) {
                is Result2.Success -> it.value
                is Result2.Failure -> false
            }

            // The phone cell is reset to an empty InputCell when required and to null otherwise,
            // which drops any text already entered.
            updateState {
                it.copy(
                    thirdPartiesState = ThirdPartiesState(
                        facebookLoginEnabled = facebookLoginEnabled,
                        googleLoginEnabled = googleLoginEnabled
                    ),
                    shouldShowPhone = isRequired,
                    phone = if (isRequired) InputCell() else null
                )
            }

            // Runs after updateState so the mapper sees the new flags; this overwrites every field
            // previously written into formState.
            setFormState(mapper.toRequest(getState().value))
        }
    }

    fun getFormState(): MemberRegisterDataRequest = formState

    fun setFormState(formState: MemberRegisterDataRequest) {
        this.formState = formState
    }

    /**
     * Each event dispatched through here also clears the loading flag.
     */
    fun sendEvent(event: RegisterEvent) {
        hideLoading()
        dispatchEvent(event)
    }

    fun submitForm() {
        viewModelScope.launch {
            // The early returns below go through sendEvent, which hides this loading indicator
            // again.
            showLoading()
            val currentState = getState().value

            if (!currentState.conditionChecked) {
                sendEvent(RegisterEvent.ShowError(null, R.string.checkout_aceptar_condiciones))
                return@launch
            }

            // When the friends-code checkbox (set by setPrivacyAccepted) is ticked, an empty code
            // stops submission.
            if (currentState.godFatherChecked && currentState.godFather.getText().isEmpty()) {
                sendEvent(RegisterEvent.ShowError(null, R.string.signup_missing_friendscode))
                return@launch
            }

            val memberForm = mapper.applyRequest(
                uiState = currentState,
                request = formState,
                thirdPartiesState = currentState.thirdPartiesState
            )

            // The validator returns a state carrying the field errors together with a validity
            // flag.
            val (validatedState, isValid) = validator.validate(memberForm)

            when (isValid) {
                false -> {
                    // The whole UI state is replaced by the validated one and no event is sent, so
                    // errors appear only on the fields.
                    updateState { validatedState }
                    hideLoading()
                }

                // Values come from the snapshot taken before validation, not from validatedState
                // or formState.
                true -> submitRegistration(
                    email = currentState.email.getText(),
                    password = currentState.password.getText(),
                    phone = currentState.phone?.getText(),
                    godfather = currentState.godFather.getText(),
                    gender = currentState.genderState.sexGender
                )
            }
        }
    }

    fun navigateToLogin() {
        dispatchEvent(RegisterEvent.RegisterWithGoogle)
    }

    fun onBackClicked() {
        dispatchEvent(RegisterEvent.RegisterWithFacebook)
    }

    private suspend fun submitRegistration(
        email: String,
        password: String,
        phone: String?,
        godfather: String,
        gender: Gender,
    ) {
        registerAnalytics.trackFlashSaleClosed()
        // passwordConfirm simply repeats password, and name is the text before the first '@'; a
        // string without '@' yields the whole string.
        val registrationData = RegistrationData(
            addMember = false,
            registerAccept = false,
            godfatherCode = godfather,
            sexGender = gender,
            email = email,
            password = password,
            passwordConfirm = password,
            name = email.split("@").first(),
            phone = phone
        )

        sendRegistration(
            registrationData = registrationData
        )
    }

    private suspend fun sendRegistration(
        registrationData: RegistrationData
    ) {
        // Both branches end in sendEvent, so loading is hidden whatever the use case returns.
        when (val result = registerUserUseCase.execute(registrationData)) {
            is Either.Right -> {
                registerAnalytics.trackItemSelected(result.value)
                // The success event carries the same data that was sent.
                sendEvent(RegisterEvent.OnRegistrationSuccess(registrationData))
            }

            is Either.Left -> {
                registerAnalytics.trackHomeOpened()
                // errorRes is null here because the message comes from errorMapper rather than a
                // string resource.
                sendEvent(
                    RegisterEvent.ShowError(
                        error = errorMapper.map(result.value),
                        errorRes = null
                    )
                )
            }
        }
    }
}
