/*
 * Two-case sealed result for chat being offered: NoChat or Available.
 */
package com.norsania.norsania.domain.model.help

sealed class ChatAvailability {
    object NoChat : ChatAvailability()
    object Available : ChatAvailability()
}
