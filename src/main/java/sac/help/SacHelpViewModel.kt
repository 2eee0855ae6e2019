/*
 * Drives the help home screen by keeping a UISACHomeState in stateHolder and exposing it as a
 * StateFlow. It turns item clicks into state changes or SacEvent dispatches. loadChatAvailability
 * sets isLoading, then queries the Salesforce config. It asks the second fetcher only when that
 * config is true, then rebuilds options through the mapper with the resulting chat flag. HELP
 * swaps in the primaryItems submenu, CHAT re-checks the Salesforce config before sending OpenChat,
 * and the other items dispatch HelpCategory events. Every state change passes through updateState.
 */
package sac.help

import androidx.lifecycle.viewModelScope
import app.adobe.EnvVarFetcherA
import app.sac.UISACHomeOptions
import app.sac.UISACHomeState
import app.sac.UISACItemOption.ItemType
import app.sac.SacEvent
import app.sac.mapper.SacMenuMapper
import app.sac.primaryItems
import app.ui.UiStateHolder
import app.ui.mvvm.BaseMvvmViewModel
import com.norsania.br.R
import com.norsania.norsania.ui.sac.activity.uievents.HelpSACType
import com.norsania.norsania.ui.sac.category.uievents.UIHelpSection
import firebase.FetchSmsConfig
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class SacHelpViewModel(
    private val isSalesforceChatBotEnabledUseCase: FetchSmsConfig,
    private val isChatBotEnabledUseCase: EnvVarFetcherA,
    private val mapper: SacMenuMapper,
) : BaseMvvmViewModel() {

    // region Members

    private val stateHolder: UiStateHolder<UISACHomeState> = UiStateHolder(UISACHomeState())
    val state: StateFlow<UISACHomeState>
        get() = stateHolder.state

    // endregion

    // region Public Methods

    fun onHelpItemClicked(item: ItemType) {
        when (item) {
            ItemType.CHAT -> launchChat()
            ItemType.HELP -> showHelpMenu()
            // Each category item wraps its matching UIHelpSection in a HelpCategory event. RETURN
            // maps to RETURNS.
            ItemType.PROMOTIONS -> dispatchHelpCategory(
                sacType = HelpSACType.HelpCategory(UIHelpSection.PROMOTIONS)
            )

            ItemType.ORDERS -> dispatchHelpCategory(
                sacType = HelpSACType.HelpCategory(UIHelpSection.ORDERS)
            )

            ItemType.DOUBTS -> dispatchHelpCategory(
                sacType = HelpSACType.HelpCategory(UIHelpSection.DOUBTS)
            )

            ItemType.RETURN -> dispatchHelpCategory(
                sacType = HelpSACType.HelpCategory(UIHelpSection.RETURNS)
            )

            ItemType.PURCHASE -> dispatchHelpCategory(
                sacType = HelpSACType.HelpCategory(UIHelpSection.PURCHASE)
            )
        }
    }

    fun reloadChatAvailability() {
        loadChatAvailability()
    }

    fun goBack() {
        dispatchEvent(SacEvent.GoBack)
    }

    fun hideLoading() {
        updateState { it.copy(showBlur = false) }
    }

    // endregion

    // region Private / Protected Methods

    private fun showLoading(uiState: UISACHomeState): UISACHomeState {
        return uiState.copy(showBlur = true)
    }

    private fun buildSubmenu(uiState: UISACHomeState): UISACHomeState {
        // The third argument is primaryItems.size > 4, so five items pass true and four pass
        // false.
        return uiState.copy(
            menuTitle = R.string.sac_title_submenu,
            options = UISACHomeOptions(
                options = primaryItems,
                showAlphaAnimation = true,
                primaryItems.size > 4
            )
        )
    }

    private fun launchChat() {
        viewModelScope.launch {
            // A failed fetch gives null from getOrNull and falls back to false, so no OpenChat
            // event is sent.
            val isSalesforceEnabled = isSalesforceChatBotEnabledUseCase.fetchConfig().getOrNull() as Boolean? ?: false
            if (isSalesforceEnabled) {
                dispatchEvent(SacEvent.OpenChat)
            }
        }
    }

    private fun showHelpMenu() {
        updateState { buildSubmenu(it) }
    }

    fun loadChatAvailability()  {
        viewModelScope.launch {
            updateState { it.copy(isLoading = true) }

            // Comparing to true treats a failed fetch or a null value as disabled.
            val isSalesforceEnabled = isSalesforceChatBotEnabledUseCase.fetchConfig().getOrNull() == true
            // When Salesforce is off, the second fetcher is never called: options are built with
            // isChatOn false and isLoading is cleared before returning.
            if (!isSalesforceEnabled) {
                updateState {
                    it.copy(
                        options = UISACHomeOptions(options = mapper.getOptions(isChatOn = false)),
                        isLoading = false
                    )
                }
                return@launch
            }

            // Chat is on only when both configs report true. For example, Salesforce true and a
            // failing second fetch give isChatOn false.
            val isAdobeOrNewRelicChatAvailable = isChatBotEnabledUseCase.fetch().getOrNull() == true
            updateState {
                it.copy(
                    options = UISACHomeOptions(options = mapper.getOptions(isChatOn = isAdobeOrNewRelicChatAvailable)),
                    isLoading = false
                )
            }
        }
    }

    private fun dispatchHelpCategory(sacType: HelpSACType) {
        dispatchEvent(
            event = SacEvent.HelpCategory(sacType)
        )
    }

    /**
     * Callers pass a transform of the current state, and stateHolder applies it.
     */
    fun updateState(state: (UISACHomeState) -> UISACHomeState) {
        stateHolder.updateState(state)
    }

    // endregion
}
