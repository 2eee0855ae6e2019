/*
 * Builds navigation commands for the new-search screen: the companion factory turns each
 * destination into a NavigationCommand, and callers see only that interface. The two private data
 * classes hold the chosen values and build a fresh argument Bundle each time `arguments` is read.
 * The premium action passes only an action id to NavAction.
 */
package com.norsania.norsania.ui.search.newsearch

import navigation.NavAction
import navigation.NavigationCommand
import android.os.Bundle
import android.os.Parcelable
import com.norsania.br.R
import com.norsania.domain.models.product.list.TermType
import java.io.Serializable

abstract class NewSearchDirections {
  public companion object Factory {
    public fun actionToSearchResults(searchTerm: String): NavigationCommand =
        ToSearchResults(searchTerm)

    public fun actionToPremium(): NavigationCommand = NavAction(R.id.to_premiumFragment)

    /**
     * Every parameter has a default, so callers name only what they need; by default termType is
     * QUERY and the other optional values are null.
     */
    public fun actionToTorrotiaSearch(
      categoryName: String? = null,
      campaignId: String? = null,
      campaignName: String? = null,
      term: String = "",
      termType: TermType = TermType.QUERY,
      additionalFilters: Bundle? = null,
      promoTagId: String? = null,
    ): NavigationCommand = ToTorrotiaSearchProductList(categoryName, campaignId, campaignName,
        term, termType, additionalFilters, promoTagId)
  }

  private data class ToSearchResults(
    private val searchTerm: String,
  ) : NavigationCommand {
    public override val actionId: Int = R.id.to_searchResultsFragment

    /**
     * A new Bundle is built on each read, so a receiver that changes it does not affect later
     * reads.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("EXTRA_SEARCH_TERM", this.searchTerm)
        return result
      }

    public override fun toString(): String =
        "ToSearchResultsFragment(EXTRASEARCHTERM=$searchTerm)"
  }

  private data class ToTorrotiaSearchProductList(
    private val categoryName: String?,
    private val campaignId: String?,
    private val campaignName: String?,
    private val term: String,
    private val termType: TermType,
    private val additionalFilters: Bundle?,
    private val promoTagId: String?,
  ) : NavigationCommand {
    public override val actionId: Int = R.id.to_torrotiaSearchProductListFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // A null value is still stored under its key, so the key is present even when no value was
        // given.
        result.putString("EXTRA_CATEGORY_NAME", this.categoryName)
        result.putString("EXTRA_CAMPAIGN_ID", this.campaignId)
        result.putString("EXTRA_CAMPAIGN_NAME", this.campaignName)
        result.putString("EXTRA_TERM", this.term)
        // The check looks at the TermType class rather than the value, so the same branch is taken
        // on every call; if TermType is neither Parcelable nor Serializable, no EXTRA_TERM_TYPE
        // entry is written.
        if (Parcelable::class.java.isAssignableFrom(TermType::class.java)) {
          result.putParcelable("EXTRA_TERM_TYPE", this.termType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TermType::class.java)) {
          result.putSerializable("EXTRA_TERM_TYPE", this.termType as Serializable)
        }
        // Bundle implements Parcelable, so this first branch runs and a null additionalFilters is
        // stored as null.
        if (Parcelable::class.java.isAssignableFrom(Bundle::class.java)) {
          result.putParcelable("EXTRA_ADDITIONAL_FILTERS", this.additionalFilters)
        } else if (Serializable::class.java.isAssignableFrom(Bundle::class.java)) {
          result.putSerializable("EXTRA_ADDITIONAL_FILTERS", this.additionalFilters as
              Serializable?)
        }
        result.putString("EXTRA_PROMO_TAG_ID", this.promoTagId)
        return result
      }

    /**
     * The labels here drop the underscores, so they differ from the Bundle keys written above.
     */
    public override fun toString(): String =
        "ToTorrotiaSearchProductListFragment(EXTRACATEGORYNAME=$categoryName" +
            ", EXTRACAMPAIGNID=$campaignId, EXTRACAMPAIGNNAME=$campaignName" +
            ", EXTRATERM=$term, EXTRATERMTYPE=$termType" +
            ", EXTRAADDITIONALFILTERS=$additionalFilters, EXTRAPROMOTAGID=$promoTagId)"
  }
}
