/*
 * Builds NavDirections for the campaign destinations. Each companion factory wraps its arguments
 * in a private data class. That class's actionId names the navigation action, and its arguments
 * getter packs the values into a fresh Bundle under fixed string keys. Callers only see the
 * NavDirections interface, so the keys and value types here must match what each destination
 * reads. Type-valued arguments are stored as Parcelable or as Serializable, depending on which
 * interface their class implements; this is checked each time arguments is read.
 */
package com.norsania.norsania.ui.campaign.home

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.norsania.br.R
import com.norsania.domain.models.product.list.TermType
import com.norsania.norsania.ui.campaign.expired.ExpiredType
import java.io.Serializable

sealed class CampaignNavigation {

    companion object {
        /**
         * Every factory returns the NavDirections interface, and the concrete classes stay private
         * to this class.
         */
        fun toExpiredCampaign(expiredTypeArg: ExpiredType): NavDirections =
            ToExpiredCampaignFragment(expiredTypeArg)

        fun toFlashsaleProductListCampaign(
            campaignId: Long,
            categoryId: Long
        ): NavDirections =
            ToFlashsaleProductListCampaignFragment(campaignId, categoryId)

        fun toPreviewCampaign(campaignId: Long, campaignName: String): NavDirections =
            ToPreviewCampaignFragment(campaignId, campaignName)

        /**
         * EXTRACATEGORYNAME is the only nullable argument. A null is stored as a null string under
         * its key, not left out.
         */
        fun toTorrotiaProductList(
            EXTRACATEGORYNAME: String?,
            EXTRAADDITIONALFILTERS: Bundle,
            EXTRACAMPAIGNID: String,
            EXTRACAMPAIGNNAME: String,
            EXTRATERM: String,
            EXTRATERMTYPE: TermType,
            EXTRAPROMOTAGID: String
        ): NavDirections =
            ToTorrotiaProductListFragment(
                EXTRACATEGORYNAME,
                EXTRAADDITIONALFILTERS,
                EXTRACAMPAIGNID,
                EXTRACAMPAIGNNAME,
                EXTRATERM,
                EXTRATERMTYPE,
                EXTRAPROMOTAGID
            )
    }

    /**
     * The arguments getter builds a new Bundle on every read, so no Bundle is shared between reads
     * or callers.
     */
    private data class ToExpiredCampaignFragment(
        private val expiredTypeArg: ExpiredType
    ) : NavDirections {
        override val actionId = R.id.to_expiredCampaignFragment
        override val arguments: Bundle
            get() = Bundle().apply {
                // This checks the class, not the instance. The value is put as Parcelable if
                // ExpiredType implements it, otherwise as Serializable, which enums are. Failing
                // both, reading arguments throws.
                if (Parcelable::class.java.isAssignableFrom(ExpiredType::class.java)) {
                    putParcelable("expired_type_arg", expiredTypeArg as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ExpiredType::class.java)) {
                    putSerializable("expired_type_arg", expiredTypeArg as Serializable)
                } else {
                    // This is thrown only when arguments is read, never when the direction object
                    // is created.
                    throw UnsupportedOperationException(
                        ExpiredType::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            }
    }

    private data class ToFlashsaleProductListCampaignFragment(
        private val PARAMCAMPAIGNID: Long,
        private val PARAMCATEGORYID: Long
    ) : NavDirections {
        override val actionId = R.id.to_flashsaleProductListCampaignFragment
        override val arguments: Bundle
            get() = Bundle().apply {
                // The keys keep underscores and capitals, while the property names drop the
                // underscores, so the keys are the contract with the destination.
                putLong("PARAM_CAMPAIGN_ID", PARAMCAMPAIGNID)
                putLong("PARAM_CATEGORY_ID", PARAMCATEGORYID)
            }
    }

    private data class ToPreviewCampaignFragment(
        private val campaignId: Long,
        private val campaignName: String
    ) : NavDirections {
        override val actionId = R.id.to_previewCampaignFragment
        override val arguments: Bundle
            get() = Bundle().apply {
                // These keys are camelCase, unlike the other destinations, and they must match the
                // names this destination reads.
                putLong("campaignId", campaignId)
                putString("campaignName", campaignName)
            }
    }

    private data class ToTorrotiaProductListFragment(
        private val EXTRACATEGORYNAME: String?,
        private val EXTRAADDITIONALFILTERS: Bundle,
        private val EXTRACAMPAIGNID: String,
        private val EXTRACAMPAIGNNAME: String,
        private val EXTRATERM: String,
        private val EXTRATERMTYPE: TermType,
        private val EXTRAPROMOTAGID: String
    ) : NavDirections {
        override val actionId = R.id.to_torrotiaProductListFragment
        override val arguments: Bundle
            get() = Bundle().apply {
                putString("EXTRA_CATEGORY_NAME", EXTRACATEGORYNAME)
                putString("EXTRA_CAMPAIGN_ID", EXTRACAMPAIGNID)
                putString("EXTRA_CAMPAIGN_NAME", EXTRACAMPAIGNNAME)
                putString("EXTRA_TERM", EXTRATERM)
                // This pair of checks has no throwing else branch, unlike the expired-type case.
                // If TermType were neither Parcelable nor Serializable, EXTRA_TERM_TYPE would
                // simply be absent.
                if (Parcelable::class.java.isAssignableFrom(TermType::class.java)) {
                    putParcelable("EXTRA_TERM_TYPE", EXTRATERMTYPE as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(TermType::class.java)) {
                    putSerializable("EXTRA_TERM_TYPE", EXTRATERMTYPE as Serializable)
                }
                // Bundle implements Parcelable, so the first branch is the one taken, and the
                // filters Bundle ends up nested inside the arguments Bundle.
                if (Parcelable::class.java.isAssignableFrom(Bundle::class.java)) {
                    putParcelable("EXTRA_ADDITIONAL_FILTERS", EXTRAADDITIONALFILTERS as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(Bundle::class.java)) {
                    putSerializable("EXTRA_ADDITIONAL_FILTERS", EXTRAADDITIONALFILTERS as Serializable)
                } else {
                    throw UnsupportedOperationException(
                        Bundle::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                // Write order within the Bundle has no effect on how the destination reads its
                // keys.
                putString("EXTRA_PROMO_TAG_ID", EXTRAPROMOTAGID)
            }
    }
}
