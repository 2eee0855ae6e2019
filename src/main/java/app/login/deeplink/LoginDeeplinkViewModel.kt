/*
 * Decides what a login deeplink screen does with an incoming intent. handleIntent takes the
 * intent's data URI or builds one from a conversation extra. It then runs a coroutine that syncs
 * checkout projects, checks first launch and auto-login availability, and dispatches one
 * AddressChange event. When auto-login data exists, performAutoLogin signs in and, on success,
 * hands the URI to handleDeeplink, which stores UTM values and then navigates to the resolved
 * destination or dismisses. The autoLoginJob field is the shared state: each handleIntent call
 * cancels the previous run before starting its own.
 */
package app.login.deeplink

import android.content.Intent
import android.net.Uri
import androidx.lifecycle.viewModelScope
import logging.Logger2
import app.destination.DeeplinkResolver
import app.destination.DeeplinkSection
import app.login.event.AddressChange
import arrow.core.Either
import app.ui.mvvm.BaseMvvmViewModel
import app.usecase.LoadDefaultUseCase
import app.usecase.LoadListUseCase
import app.usecase.LoadSummaryUseCase
import app.usecase.LoginUseCase
import app.checkout6.RepositorySyncUseCase
import app.tracking.events2.MemberTrackingEvents
import campaign.store.CampaignStore
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import notifications.usecase.SetNotificationsEnabledUseCase
import tracking2.UtmExtractor

class LoginDeeplinkViewModel(
    private val isFirstLaunchUseCase: LoadSummaryUseCase,
    private val isAutoLoginAvailableUseCase: LoadListUseCase,
    private val getAutoLoginDataUseCase: LoadDefaultUseCase,
    private val setUserNotificationsEnabledUseCase: SetNotificationsEnabledUseCase,
    private val loginUseCase: LoginUseCase,
    private val loadCheckoutProjectsUseCase: RepositorySyncUseCase,
    private val deeplinkProcessor: DeeplinkResolver,
    private val loginAnalytics: MemberTrackingEvents,
) : BaseMvvmViewModel() {
    /**
     * Holds the coroutine of the latest handleIntent call, so a newer intent can cancel an older
     * flow still waiting on sync or login.
     */
    private var autoLoginJob: Job? = null

    private fun handleDeeplink(deeplinkUri: Uri) {
        Logger2.d("Processing Deeplink: $deeplinkUri")

        // Extract and store UTM parameters
        val utmParameters = UtmExtractor.parseUtm(deeplinkUri)
        // UTM values are stored before resolving, so they are kept even when the URI resolves to
        // no destination and the screen dismisses.
        CampaignStore.utm = utmParameters

        // A null destination closes the screen instead of navigating.
        val destination = deeplinkProcessor.resolve(deeplinkUri)
        dispatchEvent(
            if (destination != null) {
                AddressChange.Navigate(destination)
            } else {
                AddressChange.Dismiss
            }
        )
    }

    private suspend fun performAutoLogin(deeplinkUri: Uri) {
        getAutoLoginDataUseCase.execute().let {
            when (it) {
                is Either.Right -> {
                    val data = it.value
                    Logger2.w("Autologin data retrieved successfully")
                    // Missing credentials become empty strings rather than stopping here, so the
                    // outcome is left to loginUseCase.
                    val email = data.email ?: ""
                    val password = data.password ?: ""

                    val result = loginUseCase.execute(
                        username = email,
                        password = password,
                        rememberMe = true
                    )

                    // Analytics are recorded once per login attempt, before any navigation or
                    // dismiss event is dispatched.
                    when (result) {
                        is Either.Right -> {
                            loginAnalytics.trackCouponSelected(result.value.id.toString())
                        }
                        is Either.Left -> loginAnalytics.trackSessionCleared()
                    }

                    when (result) {
                        is Either.Right -> handleDeeplink(deeplinkUri)
                        is Either.Left -> {
                            Logger2.e(result.value.toString())
                            dispatchEvent(AddressChange.Dismiss)
                        }
                    }
                }

                is Either.Left -> {
                    Logger2.w("Autologin data not available")
                    Logger2.e(it.value.toString())
                    dispatchEvent(AddressChange.Dismiss)
                }
            }
        }
    }

    private fun buildChatbotDeeplink(intent: Intent): Uri? {
        val extras = intent.extras
        // The return inside also leaves the whole function, so a present conversation_id of 42
        // yields a URI ending in conversationId=42 and the fallback log below is skipped.
        extras?.getString("conversation_id")?.let { conversationId ->
            Uri.parse("exampleshop://?section=${DeeplinkSection.CHATBOT.value}&conversationId=$conversationId")?.also {
                Logger2.d("Intent extras: $it")
                return it
            }
        }
        Logger2.d("No conversation ID found in intent extras")
        return null
    }

    fun handleIntent(intent: Intent?, dismissOnly: Boolean) {
        // An explicit data URI wins; the conversation extra is only consulted when data is null,
        // and a null intent gives a null URI.
        val deeplinkUri = intent?.data ?: intent?.let(::buildChatbotDeeplink)
        // Cancelling first keeps two overlapping flows from both dispatching events for different
        // intents.
        autoLoginJob?.cancel()
        autoLoginJob = viewModelScope.launch {

            // Sync runs before every branch, so even the first-launch and dismiss paths wait for
            // it.
            loadCheckoutProjectsUseCase.sync()

            // On first launch the deeplink is ignored: notifications are switched on and the
            // screen is hidden.
            if (isFirstLaunchUseCase.execute()) {
                setUserNotificationsEnabledUseCase.invoke(true)
                dispatchEvent(AddressChange.Hide)
            } else {
                if (deeplinkUri != null) {
                    val isAutoLoginAvailable = isAutoLoginAvailableUseCase.execute()
                    if (isAutoLoginAvailable) {
                        performAutoLogin(deeplinkUri)
                    } else {
                        // Without auto-login, dismissOnly picks between closing quietly and asking
                        // the user to log in; the same choice applies below when there is no URI.
                        if (!dismissOnly) {
                            dispatchEvent(AddressChange.ShowLogin)
                        } else {
                            dispatchEvent(AddressChange.Dismiss)
                        }
                    }
                } else {
                    if (!dismissOnly) {
                        dispatchEvent(AddressChange.ShowLogin)
                    } else {
                        dispatchEvent(AddressChange.Dismiss)
                    }
                }
            }
        }
    }
}
