package testing

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest

/** The Compose root under [view] (an activity's decor view): its semantics tree is what a test reads and clicks. */
fun composeRoot(view: View): ViewRootForTest? = view as? ViewRootForTest
    ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { composeRoot(group.getChildAt(it)) } }
