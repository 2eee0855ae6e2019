package app.help.category

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable

internal object HelpCategoryScreenSingletons {
    /**
     * The divider between the category rows, with the divider's default thickness and colour.
     */
    val dividerItem: @Composable LazyItemScope.() -> Unit = {
        HorizontalDivider()
    }
}
