/*
 * Abstract holder of a child entry's id, name and deeplink; none defaulted.
 */
package campaign

abstract class CampaignCategoryChild (
    private val id: String,
    private val name: String,
    private val deeplink: String
)
