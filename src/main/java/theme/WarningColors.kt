package theme

import androidx.compose.ui.graphics.Color

/** The basket warning banner: a pale orange fill with dark orange text. */
val WarningBackground = Color(0xFFFFF1E0)

val WarningText = Color(0xFF8A4500)
