/*
 * Holds MGM landing screen state; defaults start loading, with zero rewards and empty texts.
 */
package mgm

import events.BaseUiEvent

data class MGMLandingState(
    override val isLoading: Boolean = true,
    val godFatherValue: Int = 0,
    val godSonValue: Int = 0,
    val shareCode: String = "",
    val showHowItWorksTitle: Boolean = false,
    val imageUrl: String = ""
) : BaseUiEvent()
