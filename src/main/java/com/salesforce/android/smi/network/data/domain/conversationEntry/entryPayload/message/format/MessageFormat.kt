/*
 * Gives message formats a common shape: each exposes a type whose enum can be looked up by name
 * without throwing.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format

sealed interface MessageFormat {
    val formatType: FormatType

    sealed interface FormatType {
        val scopedName: String

        interface EnumValueTypeHelper<T> {
            fun enumValueOfOrNull(name: String): T?
        }
    }
}
