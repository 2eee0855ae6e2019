/*
 * Builds navigation actions for the Jetpack Navigation component. Each companion factory wraps its
 * arguments in a private data class whose fixed action ID points to a destination in the app's
 * navigation graph. The NavController reads actionId, then arguments, and each class copies its
 * fields into a Bundle under string keys. The receiving destination must read those keys back with
 * the same names. toFtbStep1 carries no arguments, so it uses ActionOnlyNavDirections instead of a
 * custom class.
 */
package app.basket2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.norsania.br.R
import com.norsania.norsania.ui.checkout.fragments.checkout.uistates.CheckoutDeeplinkParams
import java.io.Serializable

abstract class AppNavDirections {

    companion object {
        /**
         * Empty strings and false are the defaults, so a call with no arguments still puts all
         * three primitive keys in the Bundle, while the deeplink parameter stays null.
         */
        fun toCheckoutPayment(paymentParam: String= "", statusParam: String = "", isFtbParam: Boolean = false, checkoutDeeplinkParam: CheckoutDeeplinkParams? = null): NavDirections = ToCheckoutPaymentFragment(paymentParam, statusParam, isFtbParam, checkoutDeeplinkParam)
        fun toSeltaRiaDetail(EXTRAPRODUCTID: String, EXTRACOMESFROMCATALOG: Boolean, EXTRASHAREORIGIN: Boolean = false): NavDirections = ToSeltaRiaDetailFragment(EXTRAPRODUCTID, EXTRACOMESFROMCATALOG, EXTRASHAREORIGIN)
        fun toTorrotiaDetail(EXTRACAMPAIGNID: String, EXTRACAMPAIGNNAME: String, EXTRAPRODUCTID: String, EXTRASKUID: String? = null, EXTRASHAREORIGIN: Boolean = false, EXTRAPROMOTAGID: String = ""): NavDirections = ToTorrotiaDetailFragment(EXTRACAMPAIGNID, EXTRACAMPAIGNNAME, EXTRAPRODUCTID, EXTRASKUID, EXTRASHAREORIGIN, EXTRAPROMOTAGID)
        fun toFtbStep1(): NavDirections = ActionOnlyNavDirections(R.id.to_FTBStep1Fragment)
    }

    private data class ToCheckoutPaymentFragment(
        private val paymentParam: String,
        private val statusParam: String,
        private val isFtbParam: Boolean,
        private val checkoutDeeplinkParam: CheckoutDeeplinkParams?
    ) : NavDirections {
        override val actionId: Int = R.id.to_checkoutPaymentFragment

        /**
         * A getter rather than a stored value, so each read builds a new Bundle from the same
         * fields.
         */
        override val arguments: Bundle
            get() = Bundle().apply {
                putString("payment_param", this@ToCheckoutPaymentFragment.paymentParam)
                putString("status_param", this@ToCheckoutPaymentFragment.statusParam)
                putBoolean("is_ftb_param", this@ToCheckoutPaymentFragment.isFtbParam)
                val value = this@ToCheckoutPaymentFragment.checkoutDeeplinkParam
                when {
                    // The key is written with whichever Bundle method matches the type of
                    // CheckoutDeeplinkParams, tested in this order. A null value is still stored
                    // under the key. If the type is neither Parcelable nor Serializable, the key
                    // is left out entirely.
                    Parcelable::class.java.isAssignableFrom(CheckoutDeeplinkParams::class.java) -> putParcelable("checkout_deeplink_param", value as Parcelable?)
                    Serializable::class.java.isAssignableFrom(CheckoutDeeplinkParams::class.java) -> putSerializable("checkout_deeplink_param", value as Serializable?)
                }
            }
    }

    private data class ToSeltaRiaDetailFragment(
        private val EXTRAPRODUCTID: String,
        private val EXTRACOMESFROMCATALOG: Boolean,
        private val EXTRASHAREORIGIN: Boolean
    ) : NavDirections {
        override val actionId: Int = R.id.to_seltaRiaDetailFragment

        override val arguments: Bundle
            get() = Bundle().apply {
                putString("EXTRA_PRODUCT_ID", this@ToSeltaRiaDetailFragment.EXTRAPRODUCTID)
                putBoolean("EXTRA_SHARE_ORIGIN", this@ToSeltaRiaDetailFragment.EXTRASHAREORIGIN)
                putBoolean("EXTRA_COMES_FROM_CATALOG", this@ToSeltaRiaDetailFragment.EXTRACOMESFROMCATALOG)
            }
    }

    private data class ToTorrotiaDetailFragment(
        private val EXTRACAMPAIGNID: String,
        private val EXTRACAMPAIGNNAME: String,
        private val EXTRAPRODUCTID: String,
        private val EXTRASKUID: String?,
        private val EXTRASHAREORIGIN: Boolean,
        private val EXTRAPROMOTAGID: String
    ) : NavDirections {
        override val actionId: Int = R.id.to_torrotiaDetailFragment

        override val arguments: Bundle
            get() = Bundle().apply {
                putString("EXTRA_CAMPAIGN_ID", this@ToTorrotiaDetailFragment.EXTRACAMPAIGNID)
                putString("EXTRA_CAMPAIGN_NAME", this@ToTorrotiaDetailFragment.EXTRACAMPAIGNNAME)
                putString("EXTRA_PRODUCT_ID", this@ToTorrotiaDetailFragment.EXTRAPRODUCTID)
                // A null SKU is still written, so the key is present with a null value rather than
                // missing.
                putString("EXTRA_SKU_ID", this@ToTorrotiaDetailFragment.EXTRASKUID)
                putBoolean("EXTRA_SHARE_ORIGIN", this@ToTorrotiaDetailFragment.EXTRASHAREORIGIN)
                putString("EXTRA_PROMO_TAG_ID", this@ToTorrotiaDetailFragment.EXTRAPROMOTAGID)
            }
    }
}
