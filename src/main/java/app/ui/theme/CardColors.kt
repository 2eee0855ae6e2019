package app.ui.theme

import androidx.compose.ui.graphics.Color

/** The saved card's background gradient starts here (and ends in dark grey). */
val CardGradientStart = Color(0xFF303030)
