package app.chat.bubble

import androidx.compose.runtime.staticCompositionLocalOf

/**
 * The entry whose bubble MessageBubble highlights (its border, then a fade back). Without a provider
 * no entry id matches, so no bubble is highlighted.
 */
val LocalMessageHighlighter = staticCompositionLocalOf { EntryFocusState("") }
