/*
 * Converts remote campaign home categories into domain categories, with separate mapping functions
 * for flash-sale and Torrotia trees. Parent mappers turn a null id, name or deeplink into an empty
 * string, while child mappers send the id through ensureId instead. Flash-sale children stay one
 * level deep, whereas Torrotia children are mapped recursively down the whole tree. The class
 * holds no state.
 */
package app.campaign.mapper

import app.flashsale2.FlashSaleCampaignCategory
import app.flashsale2.SeltaRiaCampaignCategoryChild
import torrotia.TorrotiaCampaignCategoryChild
import torrotia.TorrotiaParentCategory
import campaign.CampaignCategory
import campaign.CampaignCategoryChild
import com.norsania.remote.model.campaign.FlashsaleCampaignHomeCategoryRemote
import com.norsania.remote.model.category.TorrotiaCampaignHomeCategoryRemote
import java.util.UUID

class CampaignCategoryMapper {

    // Child categories without an id get a random one
    private fun ensureId(value: String?) = value ?: UUID.randomUUID().toString()

    /**
     * A parent with a null id gets an empty id, not a generated one, so several such parents share
     * the same id.
     */
    fun mapFlashsaleCategory(from: FlashsaleCampaignHomeCategoryRemote): CampaignCategory =
        FlashSaleCampaignCategory(
            id = from.id ?: "",
            name = from.name ?: "",
            deeplink = from.deeplink ?: "",
            children = from.children.map(::mapFlashsaleChild)
        )

    fun mapTorrotiaCategory(from: TorrotiaCampaignHomeCategoryRemote): CampaignCategory =
        TorrotiaParentCategory(
            id = from.id ?: "",
            name = from.name ?: "",
            deeplink = from.deeplink ?: "",
            children = from.children.map(::mapTorrotiaChild)
        )

    /**
     * Because ensureId draws a fresh UUID whenever the remote id is null, mapping the same child
     * twice gives two different ids.
     */
    fun mapFlashsaleChild(from: FlashsaleCampaignHomeCategoryRemote): SeltaRiaCampaignCategoryChild =
        SeltaRiaCampaignCategoryChild(
            id = ensureId(from.id),
            name = from.name ?: "",
            deeplink = from.deeplink ?: ""
        )

    /**
     * Recurses through nested children; the cast holds because this function always builds a
     * TorrotiaCampaignCategoryChild.
     */
    fun mapTorrotiaChild(from: TorrotiaCampaignHomeCategoryRemote): CampaignCategoryChild =
        TorrotiaCampaignCategoryChild(
            id = ensureId(from.id),
            name = from.name ?: "",
            deeplink = from.deeplink ?: "",
            children = from.children.map { mapTorrotiaChild(it) as TorrotiaCampaignCategoryChild }
        )
}
