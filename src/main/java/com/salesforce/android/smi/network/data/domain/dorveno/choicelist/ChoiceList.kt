/*
 * Holds a choice list's id and its values, which default to empty.
 */
package com.salesforce.android.smi.network.data.domain.dorveno.choicelist

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChoiceList(val choiceListId: String, val choiceListValues: List<ChoiceListValue> = emptyList())
