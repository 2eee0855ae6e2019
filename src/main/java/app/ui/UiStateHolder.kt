/*
 * Keeps a mutable state behind a read-only StateFlow. Callers replace the state through transform
 * functions that update applies to the current value.
 */
package app.ui

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import events.BaseUiEvent

class UiStateHolder<S : BaseUiEvent>(initialState: S) {
  private val mutableState = MutableStateFlow<S>(initialState)

  val state: StateFlow<S> = mutableState.asStateFlow()

  /**
   * The JvmName keeps this method from clashing on the JVM with the getter generated for the state
   * property.
   */
  @JvmName("stateFlow")
  fun getState(): StateFlow<S> = state

  fun updateState(state: S.() -> S) {
    mutableState.update { currentState ->
      state(currentState)
    }
  }

  fun update(state: (S) -> S) = updateState(state)
}
