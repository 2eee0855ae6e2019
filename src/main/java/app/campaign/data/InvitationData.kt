/*
 * Holds one invitation's value, text, numeric status and id.
 */
package app.campaign.data

data class InvitationData(
    val value: String,
    val text: String,
    val status: Int,
    val id: Long,
)
