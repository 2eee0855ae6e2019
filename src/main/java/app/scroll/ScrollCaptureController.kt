/*
 * Provides an Android scroll-capture target for Compose content and tracks whether a capture
 * session is running. As the ScrollCapture.Listener, onStart and onEnd flip a snapshot-state flag,
 * and isVisible reads that flag. Because isVisible reads snapshot state, composables that read it
 * recompose when a session starts or ends. provideCaptureTarget gathers the scrollable semantics
 * nodes, picks one, and pairs a ScrollCapture callback with a platform target. It then hands that
 * target to the consumer. When no scrollable exists, the consumer is never called.
 */
package app.scroll

import android.graphics.Point
import android.view.ScrollCaptureTarget
import android.view.View
import androidx.compose.runtime.collection.mutableVectorOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.toAndroidRect
import androidx.compose.ui.semantics.SemanticsOwner
import androidx.compose.ui.unit.roundToIntRect
import java.util.function.Consumer
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

class ScrollCaptureController : ScrollCapture.Listener {
    private val visibleState = mutableStateOf(false)

    override fun onStart() {
        visibleState.value = true
    }

    override fun onEnd() {
        visibleState.value = false
    }

    val isVisible: Boolean
        get() {
            return visibleState.value
        }

    fun provideCaptureTarget(
        view: View,
        semanticsOwner: SemanticsOwner,
        context: CoroutineContext,
        response: Consumer<ScrollCaptureTarget>
    ) {
        // collectScrollItems walks down from the root semantics node and reports each scrollable
        // candidate through the add callback.
        val scrollablesList = mutableVectorOf<ScrollItem>()
        semanticsOwner.rootSemanticsNode.collectScrollItems(scrollablesList::add)
        // The sort is ascending by top, then by height. For example, items at (top 0, h 500),
        // (200, 100) and (200, 300) sort so that (200, 300) comes last: the lowest start wins, and
        // a tie goes to the taller item.
        scrollablesList.sortWith(
            compareBy(
                ScrollItem::top,
                { it.bounds.height }
            )
        )
        // The last candidate after sorting is the one that gets captured
        val bottomMostScrollable = scrollablesList.lastOrNull()
            ?: return
        // Passing this as the listener routes the session's start and end back to onStart and
        // onEnd.
        val scrollListener = ScrollCapture(
            scrollableId = bottomMostScrollable.id,
            localVisibleRect = bottomMostScrollable.bounds,
            coroutineContext = CoroutineScope(context),
            scrollCaptureListener = this,
            view
        )
        // The visible rect comes from the item's path, rounded to whole pixels, while the
        // ScrollCapture above receives the item's bounds.
        val localVisibleRect = bottomMostScrollable.path.run { toRect(this).roundToIntRect().toAndroidRect() }
        // The window position is the top-left corner of the chosen item's bounds.
        val positionInWindow =
            bottomMostScrollable.bounds.topLeft.let {
                Point(it.x, it.y)
            }

        val target =
            createScrollCaptureTarget(
                view,
                localVisibleRect,
                positionInWindow,
                scrollListener
            )
                .apply {
                    // scrollBounds covers the full bounds of the chosen scrollable.
                    scrollBounds = bottomMostScrollable.bounds.toAndroidRect()
                }

        // At most one target is delivered for each request.
        response.accept(target)
    }
}
