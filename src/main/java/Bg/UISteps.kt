package Bg

import androidx.annotation.StringRes
import com.norsania.br.R

/** A step of the refund flow's step bar, with its title. */
enum class UIStep(@StringRes val titleRes: Int) {
    ITEMS(R.string.return_steps_items),
    PICKUP(R.string.return_steps_pickup),
    CONFIRMATION(R.string.return_steps_confirmation),
}

/**
 * The refund flow's step bar: shown on the step screens only, with the steps' titles and the
 * position (zero-based) of the current one.
 */
data class UISteps(
    val isVisible: Boolean = false,
    val steps: List<UIStep> = UIStep.entries,
    val stepStates: Int = 0,
)
