/*
 * Three Boolean flags that the repository returns together for one member.
 */
package com.norsania.domain.cardsmigration.models

data class CardsMigrationShown(
    val showcase: Boolean,
    val checkout: Boolean,
    val myAccount: Boolean
)
