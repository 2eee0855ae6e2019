package cep.list.uievents

import labels.ItemLabel

/** One address of the CEP list: its id (the search result's key) and its row label. */
data class UICepListItem(
    val id: String,
    val itemState: ItemLabel,
)
