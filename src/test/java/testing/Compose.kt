package testing

import android.view.View
import android.view.ViewGroup
import android.widget.VideoView
import androidx.compose.ui.semantics.SemanticsNode
import org.robolectric.Shadows.shadowOf

/** The first node of [node]'s tree (itself included) that [match]es. */
fun findNode(node: SemanticsNode, match: (SemanticsNode) -> Boolean): SemanticsNode? =
    if (match(node)) node else node.children.firstNotNullOfOrNull { findNode(it, match) }

/** A splash video never plays to its end under Robolectric: its completion is reported here (as AppStart does). */
fun endSplashVideo(view: View) {
    if (view is VideoView) shadowOf(view).onCompletionListener?.onCompletion(null)
    if (view is ViewGroup) for (i in 0 until view.childCount) endSplashVideo(view.getChildAt(i))
}
