// Stand-in for Microsoft Clarity's Compose masking modifier (com.microsoft.clarity:clarity-compose,
// not served here): marks the element as masked in its semantics, so a test can read it; nothing
// is recorded or sent.
package com.microsoft.clarity.modifiers

import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.semantics

/** Set on every element that [clarityMask] marks. */
val ClarityMasked = SemanticsPropertyKey<Boolean>("ClarityMasked")

fun Modifier.clarityMask(): Modifier = semantics { set(ClarityMasked, true) }
