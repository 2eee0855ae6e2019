/*
 * A list item holding one benefits image URL; its id defaults to a new random UUID.
 */
package ui.preview

import lists.ListItem
import java.util.UUID

data class BenefitsImage(
    override val id: String = UUID.randomUUID().toString(),
    val url: String
) : ListItem(id)
