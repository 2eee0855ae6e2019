/*
 * Decides what to do with an incoming app link. The link is followed only for a signed-in session:
 * it must be non-null, the app must not be on its first launch, and auto-login must be available.
 * Then stored credentials are fetched and used to log in. Only after login succeeds is the link
 * turned into a navigation event. Every failed check or error sends NavigationEvent.Finish
 * instead.
 */
package app.login

import android.net.Uri
import androidx.lifecycle.viewModelScope
import app.deeplink2.ApplinkUriParser
import app.ui.mvvm.BaseMvvmViewModel
import app.usecase.LoadDefaultUseCase
import app.usecase.LoadListUseCase
import app.usecase.LoadSummaryUseCase
import app.usecase.LoginUseCase
import kotlinx.coroutines.launch
import logging.Logger
import app.navigation2.NavigationEvent
import arrow.core.Either
import tracking2.UtmExtractor
import campaign.store.CampaignStore

class AppLinkViewModel(
    private val isFirstLaunchUseCase: LoadSummaryUseCase,
    private val isAutoLoginAvailableUseCase: LoadListUseCase,
    private val getAutoLoginDataUseCase: LoadDefaultUseCase,
    private val loginUseCase: LoginUseCase,
    private val applinkProcessor: ApplinkUriParser
): BaseMvvmViewModel() {

    fun onApplinkReceived(applinkUri: Uri?) {
        viewModelScope.launch {
            // Branches are tried top to bottom, so the null check runs before either use case. A
            // first launch finishes even when auto-login is available.
            when{

                applinkUri == null ->
                    dispatchEvent(NavigationEvent.Finish)

                isFirstLaunchUseCase.execute() ->
                    dispatchEvent(NavigationEvent.Finish)

                !isAutoLoginAvailableUseCase.execute() ->
                    dispatchEvent(NavigationEvent.Finish)

                else ->
                    processApplink(applinkUri)
            }
        }
    }

    private fun openApplink(applinkUri: Uri) {
        Logger.info("Processing Applink: $applinkUri")
        // UTM data goes into the shared CampaignStore before the navigation event is sent, so it
        // is already set when the destination opens.
        CampaignStore.utm = UtmExtractor.parseUtm(applinkUri)

        // A link the parser cannot map returns null and falls back to Finish instead of
        // navigating.
        dispatchEvent(
            applinkProcessor.parse(applinkUri)?.let { NavigationEvent.Navigate(it) }
                ?: NavigationEvent.Finish
        )
    }

    private suspend fun processApplink(applinkUri: Uri){
        when(val result = getAutoLoginDataUseCase.execute()) {

            is Either.Right -> {
                Logger.debug("Autologin data retrieved successfully")

                val loginData = result.value

                // A missing email or password becomes an empty string, and login is still
                // attempted with it.
                val email = loginData.email ?: ""
                val password = loginData.password ?: ""

                when (val loginResult = loginUseCase.execute(email, password, true)) {

                    is Either.Right -> {
                        val member = loginResult.value
                        // Navigation happens only on this branch, after a successful login.
                        openApplink(applinkUri)
                    }

                    is Either.Left -> {
                        Logger.error(loginResult.value.toString())
                        dispatchEvent(NavigationEvent.Finish)
                    }
                }
            }

            is Either.Left -> {
                Logger.debug("Autologin data not available")
                Logger.error(result.value.toString())
                dispatchEvent(NavigationEvent.Finish)
            }
        }
    }
}
