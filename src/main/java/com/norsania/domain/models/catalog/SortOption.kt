/*
 * One sort choice; unless given, each instance gets a new random identifier.
 */
package com.norsania.domain.models.catalog

import androidx.annotation.Keep
import java.util.UUID

@Keep
data class SortOption(
    val identifier: UUID = UUID.randomUUID(),
    val position: Int,
    val name: String,
    val value: String
)
