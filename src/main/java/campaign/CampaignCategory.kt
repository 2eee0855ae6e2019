/*
 * Abstract holder of a category's id, name, deeplink and child entries.
 */
package campaign

abstract class CampaignCategory (
    private val id: String,
    private val name: String = "",
    private val deeplink: String = "",
    private val children: List<CampaignCategoryChild> = listOf()
)
