/*
 * Holds a member's purchase dates and status, any of which may be null.
 */
package app.tracking

data class MemberTracking(
    val firstPurchaseDate: String?,
    val lastPurchaseDate: String?,
    val criteoStatus: String?
)
