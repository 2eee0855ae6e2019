/*
 * Describes a product-list applink: the campaign, a search term with its type, extra filters and a
 * promo tag. Equality and hashing are written by hand over all six fields.
 */
package app.deeplink2

import com.norsania.domain.models.product.list.TermType

class ProductListApplink(
    val campaignId: String,
    val campaignName: String,
    val term: String,
    val termType: TermType,
    val additionalFilters: Map<*, *>,
    val promoTagId: String,
) : Applink {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProductListApplink) return false

        if (campaignId != other.campaignId) return false
        if (campaignName != other.campaignName) return false
        if (term != other.term) return false
        if (termType != other.termType) return false
        // Map equality compares entries rather than identity, so two links whose filter maps were
        // built separately but hold the same pairs are equal.
        if (additionalFilters != other.additionalFilters) return false
        if (promoTagId != other.promoTagId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = campaignId.hashCode()
        result = 31 * result + campaignName.hashCode()
        result = 31 * result + term.hashCode()
        result = 31 * result + termType.hashCode()
        // A map's hash is the sum of its entry hashes, so it does not depend on insertion order
        // and matches the entry-based comparison in equals.
        result = 31 * result + additionalFilters.hashCode()
        result = 31 * result + promoTagId.hashCode()
        return result
    }

    override fun toString(): String {
        return "ProductListTorrotiaApplink(campaignId=$campaignId, campaignName=$campaignName, term=$term, termType=$termType, additionalFilters=$additionalFilters, promoTagId=$promoTagId)"
    }

}
