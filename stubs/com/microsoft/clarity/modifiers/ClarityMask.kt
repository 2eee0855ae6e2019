// Stand-in for Microsoft Clarity's Compose masking modifier (com.microsoft.clarity:clarity-compose,
// not served here): as no session is recorded, there is nothing to mask.
package com.microsoft.clarity.modifiers

import androidx.compose.ui.Modifier

fun Modifier.clarityMask(): Modifier = this
