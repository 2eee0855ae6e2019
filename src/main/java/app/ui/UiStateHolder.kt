package app.ui

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import events.BaseUiEvent

/**
 * Holds UI state in a StateFlow, exposed read-only to collectors.
 */
class UiStateHolder(initialState: BaseUiEvent) {
  private val mutableState = MutableStateFlow<BaseUiEvent>(initialState)

  fun getState(): StateFlow<BaseUiEvent> = mutableState.asStateFlow()

  /**
   * The transform gets the current state; update retries it on concurrent writes, so it may run
   * more than once.
   */
  fun updateState(state: BaseUiEvent.() -> BaseUiEvent) {
    mutableState.update { currentState ->
      state(currentState)
    }
  }
}
