package util

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput

/** Calls [onTap] on a tap anywhere in the element (no ripple, no semantics of a button). */
fun Modifier.onTap(onTap: () -> Unit): Modifier =
    pointerInput(onTap) { detectTapGestures { onTap() } }
