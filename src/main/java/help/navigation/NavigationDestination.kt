/*
 * Pairs each help navigation target with a destination id and an argument Bundle, both fixed when
 * the destination is constructed.
 */
package help.navigation

import android.os.Bundle
import androidx.core.os.bundleOf
import com.norsania.br.R
import com.norsania.norsania.ui.sac.category.uievents.UIHelpSection

sealed class NavigationDestination(
    val id: Int,
    val args: Bundle?
) {
    /**
     * bundleOf stores section under "help_section" and throws IllegalArgumentException if
     * UIHelpSection is not a type a Bundle accepts.
     */
    data class GoToCategoryScreen(
        val section: UIHelpSection
    ): NavigationDestination(
        id = R.id.helpCategoryFragment,
        args = bundleOf("help_section" to section)
    )
}
