package app.locals

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics

/**
 * Gives a piece of content the text accessibility services read for it: TextEntry labels its
 * rendered markdown (which may carry inline citation marks) with the plain message text.
 */
class LabelHolder {
    @Composable
    fun labelled(label: String, content: @Composable () -> Unit) {
        Box(modifier = Modifier.semantics(mergeDescendants = true) { contentDescription = label }) {
            content()
        }
    }
}

val LocalLabelHolder = staticCompositionLocalOf { LabelHolder() }
