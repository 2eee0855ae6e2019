/*
 * SAC home UI state: title resource, options, blur and loading, extending BaseUiEvent.
 */
package app.sac

import events.BaseUiEvent
import com.norsania.br.R

data class UISACHomeState(
    val menuTitle: Int = R.string.sac_title_welcome,
    val options: UISACHomeOptions = UISACHomeOptions(),
    val showBlur: Boolean = false,
    override val isLoading: Boolean = false
) : BaseUiEvent()
