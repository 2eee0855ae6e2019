/*
 * Turns an incoming app link into a screen. The activity passes the link's URI to AppLinkViewModel
 * and collects the navigation events that view model emits. A Finish event only closes the
 * activity. A Navigate event maps the applink type to an intent, starts that intent and then
 * closes the activity. Links are handled both when the activity is created and when a running
 * instance receives a new intent.
 */
package com.norsania.norsania.ui.applink

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import app.login.AppLinkViewModel
import app.ui3.collectWithLifecycle
import com.norsania.norsania.ui.main.MainActivity.FACTORY
import com.norsania.norsania.ui.mgm.activity.MGMActivity
import com.norsania.norsania.ui.myaccount.personal.activity.PersonalInfoActivity
import com.norsania.norsania.ui.orders.activity.OrdersActivity
import app.navigation2.NavigationEvent
import app.deeplink2.CampaignApplink
import app.deeplink2.CheckoutResultApplink
import app.deeplink2.HelpAppLink
import app.deeplink2.MainAppLink
import app.deeplink2.OrdersApplink
import app.deeplink2.ProfileApplink
import app.deeplink2.PremiumAppLink
import app.deeplink2.ProductDetailApplink
import app.deeplink2.ProductDetailApplink2
import app.deeplink2.ProductListApplink
import app.deeplink2.PromotionsAppLink
import app.deeplink2.ShopWindowApplink
import app.deeplink2.ShowcaseIndexApplink
import app.deeplink2.ProductsApplink
import app.deeplink2.SponsorAppLink

class AppLinkEntryPointActivity : AppLinkEntryPointActivityBase() {

    /**
     * Created with viewModels(), so the instance is scoped to this activity and survives
     * configuration changes while the activity is alive.
     */
    private val viewModel: AppLinkViewModel by viewModels()

    private fun observeEvents() {
        collectWithLifecycle(viewModel.eventFlow) { event ->
            when (event) {
                NavigationEvent.Finish -> finish()
                is NavigationEvent.Navigate -> {
                    val applink = event.applink
                    // Every applink type has its own case here; a type without one opens the home
                    // screen.
                    val intent = when (applink) {
                        is CampaignApplink -> {
                            // The campaign key and business type come from the link, and the other
                            // two arguments are the same for every campaign link.
                            FACTORY.createBusinessCampaignIntent(
                                this,
                                applink.campaignPk,
                                "",
                                false,
                                applink.businessType,
                            )
                        }

                        is HelpAppLink -> FACTORY.createCartIntent(this)
                        // Cases written without `is` match one value by equality. The `is` cases
                        // match any instance of the type and can read its fields.
                        ShowcaseIndexApplink -> FACTORY.createMainIntent(this)
                        is MainAppLink -> FACTORY.createClassificationIntent(this, applink.classificationPk)
                        OrdersApplink -> OrdersActivity.createIntent(this)
                        ProfileApplink -> PersonalInfoActivity.createIntent(this)
                        is PremiumAppLink -> FACTORY.createAccountIntent(this)
                        is ProductDetailApplink -> FACTORY.createProductDetailIntent(this, applink.productPk, false)
                        is ShopWindowApplink -> FACTORY.createCampaignCategoryIntent(
                            this,
                            applink.campaignPk.toLong(),
                            applink.categoryPk.toLong(),
                        )

                        is ProductsApplink -> FACTORY.createCategoryIntent(this, applink.classificationPk.toLong())
                        is PromotionsAppLink -> FACTORY.createHelpIntent(this)
                        is SponsorAppLink -> MGMActivity.createIntent(this)
                        is ProductListApplink -> FACTORY.createCampaignIntent(
                            this,
                            applink.campaignId,
                            applink.campaignName,
                            applink.term,
                            applink.termType,
                            applink.promoTagId,
                            applink.additionalFilters,
                        )

                        is ProductDetailApplink2 -> FACTORY.createProductIntent(
                            this,
                            applink.productId,
                            applink.skuId,
                            false,
                        )

                        is CheckoutResultApplink -> FACTORY.createCheckoutIntent(this, deeplinkParams = applink.params)
                        else -> FACTORY.createMainIntent(this)
                    }
                    // The target starts before this activity finishes, so the new screen replaces
                    // the entry point in the back stack and Back does not return here.
                    startActivity(intent)
                    finish()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The collector is set up before the link is handed over, so it is already running for any
        // event that handling the link produces.
        observeEvents()
        // The URI is passed as it is, which is null when the launching intent carries no data.
        viewModel.onApplinkReceived(intent?.data)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // The new link goes straight to the view model. The activity's own intent property keeps
        // the old intent because setIntent is not called.
        viewModel.onApplinkReceived(intent.data)
    }
}
