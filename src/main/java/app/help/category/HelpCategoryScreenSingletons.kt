package app.help.category

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

internal object HelpCategoryScreenSingletons {
    /**
     * The key -712269945 matches the trace event below, so the cached lambda and its trace name
     * stay paired.
     */
    val dividerItem: Function3<LazyItemScope, Composer, Int, Any?> = composableLambdaInstance(-712269945, false) { itemScope: LazyItemScope, composer: Composer, changed: Int ->
        if (composer.shouldExecute((changed and 17) != 16, changed and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(-712269945, changed, -1, "com.norsania.norsania.ui.sac.category.ComposableSingletons\$HelpCategoryScreenKt.lambda\$-712269945.<anonymous> (HelpCategoryScreen.kt:62)")
            }
            // The mask 7 keeps defaults for the first three divider parameters, so the null, zero
            // and 0L values are not used.
            HorizontalDivider(null, 0.0f, 0L, composer, 0, 7)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
