/*
 * Builds NavigationCommand values for destinations reachable from the home screen. The companion's
 * factory functions take typed arguments, fill in defaults and wrap them in a private data class
 * per destination, while argument-free destinations are wrapped in NavAction with only a resource
 * id. Each data class pairs a fixed actionId with an arguments getter that assembles a new Bundle
 * on every read. That getter writes each field under a string key, which the receiving screen must
 * read back with the same name and type. Because they are data classes, two commands with equal
 * fields compare equal.
 */
package com.norsania.norsania.ui.showcase.home

import android.os.Bundle
import android.os.Parcelable
import navigation.NavAction
import navigation.NavigationCommand
import app.resources3.NavigationActions
import com.norsania.br.R
import com.norsania.core.model.enums.BusinessType
import com.norsania.domain.models.product.list.TermType
import com.norsania.norsania.ui.checkout.fragments.checkout.uistates.CheckoutDeeplinkParams
import java.io.Serializable

/**
 * Abstract and without members of its own, so it serves only as a namespace: callers go through
 * the companion functions, and the command classes stay private.
 */
abstract class HomeDirections {
  public companion object {
    /**
     * Delegates to the shared NavigationActions holder instead of a local action id, so it returns
     * whatever that holder builds.
     */
    public fun toHome(): NavigationCommand = NavigationActions.toHome()

    public fun toTorrotiaProductDetail(
      EXTRACAMPAIGNID: String,
      EXTRACAMPAIGNNAME: String,
      EXTRAPRODUCTID: String,
      EXTRASKUID: String?,
      EXTRASHAREORIGIN: Boolean,
      EXTRAPROMOTAGID: String,
    ): NavigationCommand =
        ToTorrotiaProductDetailFragment(EXTRACAMPAIGNID, EXTRACAMPAIGNNAME, EXTRAPRODUCTID,
        EXTRASKUID, EXTRASHAREORIGIN, EXTRAPROMOTAGID)

    /**
     * Only the category name and filters are required. The other strings default to empty and the
     * term type to TermType.QUERY, so those keys are still written with those values rather than
     * left absent.
     */
    public fun toTorrotiaProductList(
      EXTRACATEGORYNAME: String?,
      EXTRAADDITIONALFILTERS: Bundle,
      EXTRACAMPAIGNID: String = "",
      EXTRACAMPAIGNNAME: String = "",
      EXTRATERM: String = "",
      EXTRATERMTYPE: TermType = TermType.QUERY,
      EXTRAPROMOTAGID: String = "",
    ): NavigationCommand =
        ToTorrotiaProductListFragment(EXTRACATEGORYNAME, EXTRAADDITIONALFILTERS, EXTRACAMPAIGNID,
        EXTRACAMPAIGNNAME, EXTRATERM, EXTRATERMTYPE, EXTRAPROMOTAGID)

    /**
     * campaignId is a Long and is written with putLong, so here the campaign id is not a string as
     * it is for the product commands; businessType defaults to FLASH_SALES.
     */
    public fun toCampaignHome(
      campaignId: Long,
      campaignName: String = "",
      shareOrigin: Boolean = false,
      businessType: BusinessType = BusinessType.FLASH_SALES,
    ): NavigationCommand = ToCampaignHomeFragment(campaignId, campaignName, shareOrigin, businessType)

    /**
     * With every default taken, the bundle still carries two empty strings, false, and a null
     * entry for the deeplink key.
     */
    public fun toCheckout(
      paymentParam: String = "",
      statusParam: String = "",
      isFtbParam: Boolean = false,
      checkoutDeeplinkParam: CheckoutDeeplinkParams? = null,
    ): NavigationCommand = ToCheckout(paymentParam, statusParam, isFtbParam, checkoutDeeplinkParam)

    public fun toFlashsaleProductDetail(
      EXTRAPRODUCTID: String,
      EXTRACOMESFROMCATALOG: Boolean,
      EXTRASHAREORIGIN: Boolean,
    ): NavigationCommand =
        ToFlashsaleProductDetailFragment(EXTRAPRODUCTID, EXTRACOMESFROMCATALOG, EXTRASHAREORIGIN)

    public fun toFlashsaleProductListCampaign(PARAMCAMPAIGNID: Long, PARAMCATEGORYID: Long):
        NavigationCommand = ToFlashsaleProductListCampaignFragment(PARAMCAMPAIGNID, PARAMCATEGORYID)

    public fun toFlashsaleProductListCatalog(PARAMCATEGORYID: Long): NavigationCommand =
        ToFlashsaleProductListCatalogFragment(PARAMCATEGORYID)

    /**
     * These destinations take no arguments, so the command is built from the action id alone.
     */
    public fun toMgm(): NavigationCommand = NavAction(R.id.to_MGMActivity)

    public fun toPersonalInfo(): NavigationCommand = NavAction(R.id.to_personalInfoActivity)

    public fun toPremium(): NavigationCommand = NavAction(R.id.to_premiumFragment)

    public fun toPreviewCampaign(campaignId: Long, campaignName: String): NavigationCommand =
        ToPreviewCampaignFragment(campaignId, campaignName)

    public fun toSacHomeDialog(): NavigationCommand = NavAction(R.id.to_SACHomeDialog)

    public fun toWebView(EXTRAURL: String, EXTRATITLE: String = ""): NavigationCommand =
        ToWebViewFragment(EXTRAURL, EXTRATITLE)
  }

  /**
   * EXTRASKUID is nullable, and putString accepts null, so a missing SKU is stored as a null value
   * under its key rather than omitted.
   */
  private data class ToTorrotiaProductDetailFragment(
    private val EXTRACAMPAIGNID: String,
    private val EXTRACAMPAIGNNAME: String,
    private val EXTRAPRODUCTID: String,
    private val EXTRASKUID: String?,
    private val EXTRASHAREORIGIN: Boolean,
    private val EXTRAPROMOTAGID: String,
  ) : NavigationCommand {
    /**
     * Computed on each access, so every read returns a separate Bundle built from the immutable
     * constructor fields.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("EXTRA_CAMPAIGN_ID", this.EXTRACAMPAIGNID)
        result.putString("EXTRA_CAMPAIGN_NAME", this.EXTRACAMPAIGNNAME)
        result.putString("EXTRA_PRODUCT_ID", this.EXTRAPRODUCTID)
        result.putString("EXTRA_SKU_ID", this.EXTRASKUID)
        result.putBoolean("EXTRA_SHARE_ORIGIN", this.EXTRASHAREORIGIN)
        result.putString("EXTRA_PROMO_TAG_ID", this.EXTRAPROMOTAGID)
        return result
      }

    /**
     * Fixed per class, so every command of this type targets the same navigation action whatever
     * its arguments.
     */
    override val actionId: Int = R.id.to_torrotiaProductDetailFragment
  }

  private data class ToTorrotiaProductListFragment(
    private val EXTRACATEGORYNAME: String?,
    private val EXTRAADDITIONALFILTERS: Bundle,
    private val EXTRACAMPAIGNID: String,
    private val EXTRACAMPAIGNNAME: String,
    private val EXTRATERM: String,
    private val EXTRATERMTYPE: TermType,
    private val EXTRAPROMOTAGID: String,
  ) : NavigationCommand {
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("EXTRA_CATEGORY_NAME", this.EXTRACATEGORYNAME)
        result.putString("EXTRA_CAMPAIGN_ID", this.EXTRACAMPAIGNID)
        result.putString("EXTRA_CAMPAIGN_NAME", this.EXTRACAMPAIGNNAME)
        result.putString("EXTRA_TERM", this.EXTRATERM)
        // Picks the writer from the declared type of TermType: putParcelable if it implements
        // Parcelable, otherwise putSerializable if it implements Serializable. The receiver has to
        // read the key back with the matching getter.
        if (Parcelable::class.java.isAssignableFrom(TermType::class.java)) {
          result.putParcelable("EXTRA_TERM_TYPE", this.EXTRATERMTYPE as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TermType::class.java)) {
          result.putSerializable("EXTRA_TERM_TYPE", this.EXTRATERMTYPE as Serializable)
        }
        // Bundle itself implements Parcelable, so the filters are nested as a Parcelable under
        // EXTRA_ADDITIONAL_FILTERS, and the receiver can read them back with getParcelable or
        // getBundle.
        if (Parcelable::class.java.isAssignableFrom(Bundle::class.java)) {
          result.putParcelable("EXTRA_ADDITIONAL_FILTERS", this.EXTRAADDITIONALFILTERS as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Bundle::class.java)) {
          result.putSerializable("EXTRA_ADDITIONAL_FILTERS", this.EXTRAADDITIONALFILTERS as Serializable)
        } else {
          throw UnsupportedOperationException(Bundle::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putString("EXTRA_PROMO_TAG_ID", this.EXTRAPROMOTAGID)
        return result
      }

    override val actionId: Int = R.id.to_torrotiaProductListFragment
  }

  private data class ToCampaignHomeFragment(
    private val campaignId: Long,
    private val campaignName: String,
    private val shareOrigin: Boolean,
    private val businessType: BusinessType,
  ) : NavigationCommand {
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // These keys are camelCase, unlike the EXTRA_ keys of the product screens, and must match
        // the campaign home's argument names exactly.
        result.putLong("campaignId", this.campaignId)
        result.putString("campaignName", this.campaignName)
        result.putBoolean("shareOrigin", this.shareOrigin)
        // Same Parcelable-then-Serializable choice as for the term type, decided by which of the
        // two interfaces BusinessType implements.
        if (Parcelable::class.java.isAssignableFrom(BusinessType::class.java)) {
          result.putParcelable("businessType", this.businessType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(BusinessType::class.java)) {
          result.putSerializable("businessType", this.businessType as Serializable)
        }
        return result
      }

    override val actionId: Int = R.id.to_campaignHomeFragment
  }

  private data class ToCheckout(
    private val paymentParam: String,
    private val statusParam: String,
    private val isFtbParam: Boolean,
    private val checkoutDeeplinkParam: CheckoutDeeplinkParams?,
  ) : NavigationCommand {
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("payment_param", this.paymentParam)
        result.putString("status_param", this.statusParam)
        result.putBoolean("is_ftb_param", this.isFtbParam)
        if (Parcelable::class.java.isAssignableFrom(CheckoutDeeplinkParams::class.java)) {
          // The nullable cast keeps a null deeplink param as null, and putParcelable then stores a
          // null entry under checkout_deeplink_param.
          result.putParcelable("checkout_deeplink_param", this.checkoutDeeplinkParam as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(CheckoutDeeplinkParams::class.java)) {
          result.putSerializable("checkout_deeplink_param", this.checkoutDeeplinkParam as Serializable?)
        }
        return result
      }

    override val actionId: Int = R.id.to_checkout
  }

  private data class ToFlashsaleProductDetailFragment(
    private val EXTRAPRODUCTID: String,
    private val EXTRACOMESFROMCATALOG: Boolean,
    private val EXTRASHAREORIGIN: Boolean,
  ) : NavigationCommand {
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Keys are written in a different order from the constructor parameters. The order does
        // not matter, because the receiver looks each value up by key.
        result.putString("EXTRA_PRODUCT_ID", this.EXTRAPRODUCTID)
        result.putBoolean("EXTRA_SHARE_ORIGIN", this.EXTRASHAREORIGIN)
        result.putBoolean("EXTRA_COMES_FROM_CATALOG", this.EXTRACOMESFROMCATALOG)
        return result
      }

    override val actionId: Int = R.id.to_flashsaleProductDetailFragment
  }

  private data class ToFlashsaleProductListCampaignFragment(
    private val PARAMCAMPAIGNID: Long,
    private val PARAMCATEGORYID: Long,
  ) : NavigationCommand {
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Both ids are Longs written with putLong, so the receiver must use getLong; getString on
        // these keys would return null.
        result.putLong("PARAM_CAMPAIGN_ID", this.PARAMCAMPAIGNID)
        result.putLong("PARAM_CATEGORY_ID", this.PARAMCATEGORYID)
        return result
      }

    override val actionId: Int = R.id.to_flashsaleProductListCampaignFragment
  }

  private data class ToFlashsaleProductListCatalogFragment(
    private val PARAMCATEGORYID: Long,
  ) : NavigationCommand {
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putLong("PARAM_CATEGORY_ID", this.PARAMCATEGORYID)
        return result
      }

    override val actionId: Int = R.id.to_flashsaleProductListCatalogFragment
  }

  private data class ToPreviewCampaignFragment(
    private val campaignId: Long,
    private val campaignName: String,
  ) : NavigationCommand {
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Uses the same campaignId and campaignName keys and types as ToCampaignHomeFragment.
        result.putLong("campaignId", this.campaignId)
        result.putString("campaignName", this.campaignName)
        return result
      }

    override val actionId: Int = R.id.to_previewCampaignFragment
  }

  private data class ToWebViewFragment(
    private val EXTRAURL: String,
    private val EXTRATITLE: String,
  ) : NavigationCommand {
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // EXTRATITLE defaults to an empty string in toWebView, so the title key is always present,
        // possibly empty.
        result.putString("EXTRA_URL", this.EXTRAURL)
        result.putString("EXTRA_TITLE", this.EXTRATITLE)
        return result
      }

    override val actionId: Int = R.id.to_webViewFragment
  }
}
