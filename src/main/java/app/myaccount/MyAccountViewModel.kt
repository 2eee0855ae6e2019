/*
 * Backs the account screen. It keeps a state flow with a greeting, menu links, version text and a
 * loading flag, and turns clicks into one-off events: navigation, a logout dialog or logout.
 * loadAccountData always refreshes the greeting, and on the first call it also fetches the voucher
 * count and wallet balance in parallel to build the menu. Logout runs the checkout use case, then
 * tracks an event and navigates on success. Both flows set the loading flag before their work and
 * clear it afterwards.
 */
package app.myaccount

import analytics.tracking.Analytics
import arrow.core.Either
import arrow.core.raise.either
import app.analytics2.LogoutEvent
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.StateFlow
import item.link.ItemLinkState
import app.usecase.CheckoutUseCase
import app.account.UiMyAccountMapper
import app.member.MemberCounter
import app.ui.mvvm.BaseMvvmViewModel
import app.ui.UiStateHolder
import uievent.ClickEvent
import uievent.UIMyAccountState as MyAccountState
import uievent.UiEvent as MyAccountUiEvent
import uievent.NavigationEvent as UIMyAccountNavigation
import usecase4.FetchCountUseCase
import wallet.usecase.WalletBalanceReader

class MyAccountViewModel(
    private val getMemberUseCase: MemberCounter,
    private val getVoucherGodFatherDataUseCase: FetchCountUseCase,
    private val getWalletAmountUseCase: WalletBalanceReader,
    private val logoutUseCase: CheckoutUseCase,
    private val analytics: Analytics,
    private val mapper: UiMyAccountMapper,
) : BaseMvvmViewModel() {

    private val uiState = UiStateHolder(MyAccountState())
    /**
     * Stays null when the balance read fails.
     */
    private var walletBalance: Float? = null
    /**
     * Starts true and is set false after the first load, so later loads only refresh the greeting.
     */
    private var initialized = true

    val state: StateFlow<MyAccountState>
        get() = uiState.state


    /* Loading */

    private fun showLoading() {
        updateState { copy(isLoading = true) }
    }

    private fun hideLoading() {
        updateState { copy(isLoading = false) }
    }

    fun updateState(state: MyAccountState.() -> MyAccountState) {
        uiState.updateState(state)
    }

    /* Events Emission*/

    private fun navigateTo(navigation: UIMyAccountNavigation) {
        dispatchEvent(MyAccountUiEvent.Navigate(navigation))
    }

    private fun handleLink(link: ItemLinkState) {
        // Links whose metadata is not a navigation value do nothing.
        if (link.metadata is UIMyAccountNavigation) navigateTo(link.metadata)
    }

    /* User Actions */

    fun onAction(action: ClickEvent) {
        when (action) {
            is ClickEvent.OnClickLink -> {
                handleLink(action.link)
            }

            ClickEvent.OnLogoutDialogResult -> {
                // The dialog result carries no payload to check, so any result starts the logout.
                logout()
            }

            ClickEvent.OnClickLogout -> {
                dispatchEvent(MyAccountUiEvent.ShowLogoutDialog)
            }
        }
    }

    /* Data Loading */

    fun loadAccountData() {
        launchBlock {
            // A failed member fetch gives null, so the greeting gets an empty name and the menu
            // treats the member as non-premium.
            val member = getMemberUseCase.getMember().getOrNull()
            updateState { copy(title = mapper.createHelloItem(member?.name.orEmpty())) }
            if (!initialized) return@launchBlock
            showLoading()
            // Both requests start before either is awaited, so they run at the same time.
            val voucherData = async { getVoucherGodFatherDataUseCase.fetchCount() }
            val walletAmount = async { getWalletAmountUseCase.getBalance() }
            either {
                // A voucher failure raises, which skips the menu update and shows the error
                // through onLeft. A wallet failure only leaves the balance null.
                val voucher = voucherData.await().fold({ it }, { raise(it) })
                walletBalance = walletAmount.await().getOrNull()
                updateState {
                    copy(
                        links = mapper.buildMenu(
                            isPremium = member?.hasPremium() ?: false,
                            mgmCount = voucher.godFatherValue,
                            wallet = walletBalance,
                        ),
                        versionText = mapper.createAppVersionItem(),
                    )
                }
            }.onLeft { showError(it) }
            // Runs even after an error, so a failed first load is not retried by later calls.
            hideLoading()
            initialized = false
        }
    }

    /* Logout */

    private fun logout() {
        launchBlock {
            showLoading()
            when (val result = logoutUseCase.execute()) {
                is Either.Right -> {
                    analytics.track(LogoutEvent)
                    navigateTo(UIMyAccountNavigation.GoToInitialActivity)
                }

                is Either.Left -> showError(result.value)
            }
            hideLoading()
        }
    }
}
