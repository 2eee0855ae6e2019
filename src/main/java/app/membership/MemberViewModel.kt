/*
 * Keeps the member sign-up form state and turns UI actions into state updates and one-shot
 * effects. Each action goes to an apply function where the reducer writes the raw value; for name,
 * CPF and phone, the validator then replaces that field with its checked version. Effects are only
 * sent through the scope saved by fetchMember, so it must run first. It also fills the form from
 * the loaded member.
 */
package app.membership

import app.errors.ApiError
import app.errors.ValidationError
import app.member.MemberCounter
import app.ui.userdata.RegistrationFormDefaults
import arrow.core.Either
import validation.MemberValidator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import member2.MemberDataRequest
import signup.mapper.SignUpFormMapper
import signup.mapper.SignUpFormReducer
import ui.graphics.CalendarDate
import user.dataform.MemberEffect
import user.dataform.UserDataAction
import user.dataform.UserDataFormState

class MemberViewModel(
    private val getMemberUseCase: MemberCounter,
    private val reducer: SignUpFormReducer,
    private val validator: MemberValidator,
    private val mapper: SignUpFormMapper
) : MemberStore {

    private val mutableState = MutableStateFlow(RegistrationFormDefaults.getDefaultForm())
    /**
     * Rendezvous channel: each send waits in its launched coroutine until a collector takes it,
     * and receiveAsFlow hands each effect to one collector only.
     */
    private val eventChannel = Channel<MemberEffect>()
    private var scope: CoroutineScope? = null

    override val state: StateFlow<UserDataFormState>
        get() = mutableState.asStateFlow()

    override val events: Flow<MemberEffect>
        get() = eventChannel.receiveAsFlow()

    private fun applyBirthDate(date: ui.graphics.CalendarDate) {
        mutableState.update {
            reducer.withBirthDate(it, date)
        }
    }

    /**
     * Validation runs in a second update so it reads the field as the reducer left it; the first
     * element of validateCpf is the checked field.
     */
    private fun applyCpf(value: String) {
        mutableState.update {
            reducer.withCpf(it, value)
        }
        mutableState.update {
            it.copy(cpf = validator.validateCpf(it.cpf).first)
        }
    }

    private fun applyFullName(value: String) {
        mutableState.update {
            reducer.withFullName(it, value)
        }
        mutableState.update {
            it.copy(fullName = validator.validateFullName(it.fullName).first)
        }
    }

    private fun applyPhone(value: String) {
        mutableState.update {
            reducer.withPhoneNumber(it, value)
        }
        mutableState.update {
            it.copy(phoneNumber = validator.validatePhone(it.phoneNumber).first)
        }
    }

    private fun applyGender(value: Int) {
        mutableState.update {
            reducer.withGender(it, value)
        }
    }

    /**
     * validateForm returns the checked form and a valid flag; on failure the checked form is
     * stored so field errors appear, and submission stops there.
     */
    private fun submit() {
        val result = validator.validateForm(mutableState.value)
        if (!result.second) {
            setState(result.first)
            sendEffect(
                MemberEffect.NavigateNext(mapper.genericErrorDialog())
            )
            return
        }
        sendEffect(MemberEffect.ShowError(mapper.toProfile(mutableState.value)))
    }

    /**
     * While scope is still null, ?.launch does nothing and the effect is lost.
     */
    private fun sendEffect(event: MemberEffect) {
        scope?.launch { eventChannel.send(event) }
    }

    /**
     * A non-null dialog from the mapper becomes NavigateNext; a null one falls back to
     * ShowGenericError carrying the raw error.
     */
    private fun handleError(error: ApiError) {
        val message = mapper.toErrorDialog(error)
        sendEffect(
            message?.let { MemberEffect.NavigateNext(it) }
                ?: MemberEffect.ShowGenericError(error)
        )
    }

    fun setState(newState: UserDataFormState) {
        mutableState.update { newState }
    }

    override fun dispatch(action: UserDataAction) {
        when (action) {
            // The screens send the full name as NameChanged and the CPF as EmailChanged: each goes
            // to its own field.
            is UserDataAction.NameChanged -> applyFullName(action.value)
            is UserDataAction.UpdateRequested -> applyBirthDate(action.value)
            is UserDataAction.EmailChanged -> applyCpf(action.value)
            is UserDataAction.PhoneChanged -> applyPhone(action.value)
            is UserDataAction.SelectionChanged -> applyGender(action.value)
            UserDataAction.Submit -> submit()
        }
    }

    override suspend fun handleResult(error: ApiError, request: MemberDataRequest) {
        // A phone that still needs validation is matched by equality first and yields ShowResult
        // with the request's phone instead of an error.
        when (error == ValidationError.PhoneNotValidated) {
            true -> {
                sendEffect(MemberEffect.ShowResult(request.phone))
            }

            else -> {
                when(error){
                    is ValidationError.NotValidNameError,
                    is ValidationError.NotValidLastNameError -> {
                        // Only the two name errors are written into the form state; the cast holds
                        // because both matched types are ValidationError subtypes.
                        setState(mapper.withError(mutableState.value, error as ValidationError))
                    }

                    else -> handleError(error)
                }
            }
        }
    }

    override suspend fun fetchMember(scope: CoroutineScope, formState: UserDataFormState) {
        this.scope = scope
        setState(formState)
        // A Left result is ignored, which leaves the state as the formState passed in.
        when (val result = getMemberUseCase.getMember()) {
            is Either.Right -> {
                // The loaded member is merged into the current form, and the checked form from
                // validateForm is stored so prefilled fields show their errors.
                setState(
                    validator.validateForm(
                        mapper.withMember(mutableState.value, result.value)
                    ).first
                )
            }

            else -> {}
        }
    }

    /**
     * Validates the current state without storing the result, so field errors shown in the state
     * do not change.
     */
    override fun isValid() = validator.validateForm(mutableState.value).second
}
