/*
 * Joins participants' display names with commas and no spaces.
 */
package app.filehelpers

import com.salesforce.android.smi.network.data.domain.participant.Participant

fun List<Participant>.joinDisplayNames(): String = joinToString(",") { it.displayName }
