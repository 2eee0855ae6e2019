/*
 * Holds the help detail state, first filled by mapping the HelpDetailData, and exposes it as a
 * StateFlow. Chat taps become an OpenChat event. The chat button's config check runs only when
 * updateChatFabVisibility is called; until then the state is exactly what the mapper produced.
 */
package app.sac.help

import app.ui.mvvm.BaseMvvmViewModel
import app.ui.UiStateHolder
import app.helpdetail.HelpDetailMapper
import com.norsania.norsania.ui.sac.category.uievents.HelpDetailData
import firebase.FetchSmsConfig
import help.HelpDetailEvent
import help.HelpDetailState
import kotlinx.coroutines.flow.StateFlow

class HelpDetailViewModel(
    private val helpDetail: HelpDetailData,
    private val isSalesforceChatBotEnabledUseCase: FetchSmsConfig,
    private val mapper: HelpDetailMapper,
) : BaseMvvmViewModel() {

    private val stateHolder = UiStateHolder(
        initialState = mapper.map(helpDetail)
    )

    val uiState: StateFlow<HelpDetailState>
        get() = stateHolder.state

    fun onChatClick() {
        dispatchEvent(HelpDetailEvent.OpenChat)
    }

    fun updateChatFabVisibility() {
        // When showChatFAB is false nothing is fetched and the mapped value stays. A failed fetch
        // or a null result gives false, which hides the button.
        if (helpDetail.showChatFAB) {
            launchBlock {
                val isEnabled =
                    isSalesforceChatBotEnabledUseCase.fetchConfig().getOrNull() ?: false

                updateState { it.copy(showChatFab = isEnabled) }
            }
        }
    }

    fun updateState(state: (HelpDetailState) -> HelpDetailState) {
        stateHolder.updateState(state)
    }


}
