/*
 * Shows the shopping basket and relays the user's actions to the injected BasketPresenter, which
 * calls back through the BasketView methods to fill the screen. Each onStart asks the presenter to
 * load the basket, the countdown and the vouchers. Depending on the result, the screen shows
 * either the empty layout or the basket list, built from campaign header rows, product rows and a
 * total. On tablets in landscape the total sits in a side BasketTotalLayout rather than at the end
 * of the list. Quantity changes, deletions, promo codes and the confirm button all feed back into
 * the presenter or into other activities.
 */
package com.norsania.norsania.ui.basket

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.analytics.HitBuilders
import com.norsania.norsania.R
import com.norsania.norsania.app.SectionParent
import com.norsania.norsania.di.component.ActivityComponent
import com.norsania.norsania.extensions.bind
import com.norsania.norsania.extensions.bindOptional
import com.norsania.norsania.model.EscaparateData
import com.norsania.norsania.model.basket.BasketData
import com.norsania.norsania.model.basket.MarketingPromotionsData
import com.norsania.norsania.model.basket.mycart.MyCartSummaryData
import com.norsania.norsania.model.basket.mycart.OrderCampaignDataBean
import com.norsania.norsania.model.common.basketorder.CommonOrderPricingData
import com.norsania.norsania.model.common.basketorder.CommonOrderProductData
import com.norsania.norsania.model.myaccount.MyaccountData
import com.norsania.norsania.model.myaccount.help.HelpOrderData
import com.norsania.norsania.model.myaccount.help.HelpOrdersData
import com.norsania.norsania.presentation.basket.BasketPresenter
import com.norsania.norsania.presentation.basket.BasketView
import com.norsania.norsania.track.AirshipTrack
import com.norsania.norsania.track.GATrack
import com.norsania.norsania.track.NorsaniaTrack
import com.norsania.norsania.tracking.Watson
import com.norsania.norsania.tracking.model.CheckoutData
import com.norsania.norsania.ui.NaviBaseActivity
import com.norsania.norsania.ui.adapters.basket.BasketActivityAdapterItem
import com.norsania.norsania.ui.adapters.basket.BasketAdapter
import com.norsania.norsania.ui.base.BaseActivity
import com.norsania.norsania.ui.checkout.CheckoutActivity
import com.norsania.norsania.ui.checkout.ftb.FirstTimeBuyerStep1Activity
import com.norsania.norsania.ui.common.ProductDetailActivity
import com.norsania.norsania.ui.common.date.DateFormatter
import com.norsania.norsania.ui.main.MainActivity
import com.norsania.norsania.ui.myaccount.premium.PremiumService
import com.norsania.norsania.ui.promotionalcodes.PromotionalCodesActivity
import com.norsania.norsania.ui.widget.TimeRemainingView
import com.norsania.norsania.ui.widget.actionbar.ActionBarType
import com.norsania.norsania.ui.widget.compound.BasketTotalLayout
import com.norsania.norsania.utils.Utils
import com.norsania.norsania.utils.view.CustomFadePopup
import com.norsania.norsania.utils.view.extensions.gone
import com.norsania.norsania.utils.view.extensions.visible
import com.trello.navi.NaviComponent

import java.util.ArrayList

import javax.inject.Inject

import kotlin.jvm.JvmStatic

class BasketActivity : NaviBaseActivity(), BasketView {

    @Inject
    lateinit var mPresenter: BasketPresenter
    @Inject
    lateinit var dateFormatter: DateFormatter

    private val reopenLayout: LinearLayout by bind(R.id.basket_reopen)
    private val reopenTitleTextView: TextView by bind(R.id.basket_reopen_title)
    private val confirmButton: Button by bind(R.id.accept_button)
    private val warningButton: Button by bind(R.id.basket_warning_button)
    private val popup: CustomFadePopup by bind(R.id.basket_popup)
    private val emptyLayout: RelativeLayout by bind(R.id.basket_empty_view)
    private val continueShoppingButton: Button by bind(R.id.basket_empty_button)
    private val basketListView: RecyclerView by bind(R.id.basket_listView)
    private val timeRemainingView: TimeRemainingView by bind(R.id.view_time_remaining)
    /**
     * Present only in some layouts, so it is bound optionally and every use is null-safe.
     */
    private val acceptButtonLayout: LinearLayout? by bindOptional(R.id.accept_button_layout)
    /**
     * Side panel for totals and promotions, used only when the screen is neither mobile nor
     * portrait; null in layouts that lack it.
     */
    private val basketTotalLayout: BasketTotalLayout? by bindOptional(R.id.basket_total_layout)

    override fun getActionBarType(): ActionBarType = ActionBarType.ACTIONBAR_SIMPLE

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_basket)
        init()
    }

    /**
     * Runs on every start, so coming back from checkout, product detail or promo codes always
     * reloads the basket, timer and vouchers.
     */
    override fun onStart() {
        super.onStart()
        GATrack.getInstance().trackBasket()
        // The name passed here is the companion constant, not the value returned by screenName().
        AirshipTrack.trackScreen(screenName)
        mPresenter.loadBasket(true)
        mPresenter.getCountDown()
        mPresenter.getVouchersData()
    }

    /**
     * Stops the countdown so its listener no longer calls into the presenter once the activity is
     * gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        timeRemainingView.destroyCounter()
    }

    private fun init() {
        setActionBarTitle(R.string.basket_actionbar_title)
    }

    override fun setInjection(component: ActivityComponent) {
        component.inject(this)
    }

    /**
     * The lifecycle provider is set before the view, ahead of any presenter call made from
     * onStart.
     */
    override fun setPresenter() {
        mPresenter.setLifecycleProvider(this as NaviComponent)
        mPresenter.setView(this)
    }

    override fun destroyPresenter() {
        mPresenter.onDestroy()
    }

    override fun screenName(): String {
        return "basket"
    }

    /**
     * The result codes are checked whatever the request code was, and the discount check runs
     * afterwards. A discount screen that returns RESULT_OK therefore triggers onCodeApplied on top
     * of any reload chosen by the switch.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (resultCode) {
            70 -> mPresenter.getVouchersData()
            71 -> mPresenter.loadBasket()
        }
        if (requestCode == APPLY_DISCOUNT_CODE && resultCode == Activity.RESULT_OK) {
            mPresenter.onCodeApplied()
        }
    }

    /**
     * The presenter passes a string resource name, not an id; it is resolved at runtime against
     * this activity's resources.
     */
    override fun showPopup(resName: String) {
        popup.setMessage(getString(Utils.getResourceId(this, resName)))
        popup.showFadingPopup()
    }

    /**
     * When the countdown reaches zero the basket is reloaded, so the expired state comes from
     * fresh server data; ticks are ignored.
     */
    override fun setupCountdown(seconds: Long) {
        timeRemainingView.initCountDownTimer(seconds, object : TimeRemainingView.TimeRemainingListener {
            override fun onFinish() {
                mPresenter.loadBasket()
            }

            override fun onTick(millisLeft: Long) {

            }
        })
    }

    override fun refreshReopenUi(basket: MyCartSummaryData, helpOrdersData: HelpOrdersData, pkReopened: Long) {
        reopenLayout.visible()
        reopenTitleTextView.text = getString(R.string.basket_reopen_title, getReopenTitle(basket, helpOrdersData, pkReopened))
    }

    /**
     * Tracks the basket view once per load, then refreshes the cart badge count.
     */
    override fun onBasketLoaded(basket: MyCartSummaryData) {
        val campaignDataBeanList = basket.orderCampaigns
        trackShoppingCartViewed(campaignDataBeanList)
        updateCartItemsNumber(false)
    }

    private fun onWarningButtonClick() {
        finish()
    }

    /**
     * CLEAR_TOP brings back an existing MainActivity instead of stacking a new one on top of the
     * basket.
     */
    private fun onContinueShoppingClick() {
        val intent = MainActivity.createIntent(this, 150)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intent)
    }

    /**
     * Hides the list, the reopen banner and the warning; the accept-button bar is hidden only in
     * tablet landscape, where it exists outside the list.
     */
    override fun showEmptyLayout() {
        emptyLayout.visible()
        continueShoppingButton.setOnClickListener { onContinueShoppingClick() }
        basketListView.gone()
        reopenLayout.gone()
        warningButton.gone()
        if (!isMobileMode() && !isPortraitMode()) {
            acceptButtonLayout?.gone()
        }
    }

    override fun setupBasketLayout(basket: MyCartSummaryData) {
        emptyLayout.gone()
        // A reopened order makes the presenter fetch its help-orders data for the reopen banner;
        // with no order data, or an order that is not reopened, the banner is hidden.
        basket.orderData?.takeIf { it.isReopened }?.let {
            mPresenter.getHelpOrdersData(basket, it.reopened)
        } ?: reopenLayout.gone()

        // The button label comes from one of four strings: with or without pricing, and the
        // service (travel) variant when the first campaign is a service type. The amount is
        // inserted only when pricing is present.
        val orderPrice = basket.orderPricing
        val confirmButtonText = orderPrice?.let {
            if (basket.orderCampaigns.size > 0 && basket.orderCampaigns[0].type.isServiceType)
                getString(R.string.basket_confirm_travel_button_text, orderPrice.amount)
            else
                getString(R.string.basket_confirm_button_text, orderPrice.amount)
        } ?: if (basket.orderCampaigns.size > 0 && basket.orderCampaigns[0].type.isServiceType)
            getString(R.string.basket_travel_confirm_button_text_empty)
        else
            getString(R.string.basket_confirm_button_text_empty)
        // The label is HTML; API 24 and above need the mode-taking overload, while older versions
        // use the single-argument form.
        confirmButton.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) Html.fromHtml(confirmButtonText, Html.FROM_HTML_MODE_LEGACY) else Html.fromHtml(confirmButtonText)

        confirmButton.setOnClickListener { onConfirmButtonClicked(basket) }

        setupBasketListViewAndTotal(basket)
        updateCartItemsNumber(false)
    }

    /**
     * Builds the row list and chooses the total: the basket's own pricing if present, otherwise
     * pricing that holds only the subtotal computed from the product lines.
     */
    private fun setupBasketListViewAndTotal(basket: MyCartSummaryData) {
        val adapterItems = ArrayList<BasketActivityAdapterItem>()
        val subtotal = prepareAdapterItems(basket, adapterItems)
        val totalData: CommonOrderPricingData = basket.orderPricing ?: prepareSubtotalData(subtotal)
        // Tablet landscape shows the total in the side layout; every other mode adds it as the
        // last list row.
        if (!isMobileMode() && !isPortraitMode()) {
            setTotalData(totalData, basket.marketingPromotions, if (basket.orderCampaigns.size > 0) basket.orderCampaigns[0].type.isServiceType else false)
        } else {
            adapterItems.add(BasketActivityAdapterItem(BasketActivityAdapterItem.RowType.TOTAL, totalData))
        }

        val adapter = object : BasketAdapter(basket, adapterItems, dateFormatter) {
            override fun onPromoCodeClick() {
                val intent = PromotionalCodesActivity.createIntent(this@BasketActivity)
                startActivityForResult(intent, APPLY_DISCOUNT_CODE)
            }

            // After confirmation the product is removed by setting its quantity to 0. The stock pk
            // is null when availability data is missing, and changeQuantity then takes the plain
            // quantity path instead of the delete path.
            override fun onDeleteItem(product: CommonOrderProductData) {
                showDialogFragmentOptions(R.string.basket_areyousure, R.string.basket_delete_text,
                        R.string.common_yes_delete, R.string.cancel,
                        {
                            val productPk = product.ordlineFKProductPK.toLong()
                            val ordlinePk = product.ordlinePK
                            val stockPk = product.availabilityByProdfWebSize?.stockpPK
                            changeQuantity(productPk, ordlinePk, 0, stockPk, false)
                        }, null)
            }

            override fun onChangeQuantity(ordlineFKProductPK: Long, ordlinePK: Int, quantity: Int, stockpPK: Int, isAddingProduct: Boolean) {
                changeQuantity(ordlineFKProductPK, ordlinePK, quantity, stockpPK, isAddingProduct)
            }

            // Premium-campaign products cannot be opened; for all others the detail screen gets
            // campaign, category and product pks, plus a subtitle only when the campaign is known
            // to EscaparateData.
            override fun navigateToProduct(product: CommonOrderProductData) {
                if (!PremiumService.isPremiumProduct(product.ordlineFKCampaignPK)) {
                    val bundle = Bundle()
                    bundle.putInt("PARAM_CAMPAIGN_PK", product.ordlineFKCampaignPK)
                    bundle.putInt("PARAM_CATEGORY_PK", product.ordlineFKWcategoryPK)
                    bundle.putInt("PARAM_PRODUCT_PK", product.ordlineFKProductPK)
                    val campaignDataBean = EscaparateData.Instance.getCampaignDataBeanFromPK(product.ordlineFKCampaignPK)
                    val productName = product.ordlineDescription
                    if (campaignDataBean != null) {
                        bundle.putString("PARAM_SUBTITLE", campaignDataBean.name)
                    }
                    bundle.putString("PARAM_PRODUCT_NAME", Utils.removeBRs(productName))
                    bundle.putSerializable("sectionParent", SectionParent.Cesta)
                    startActivityForResult(ProductDetailActivity.createIntentWithBundle(this@BasketActivity, bundle), 0)
                }
            }
        }

        basketListView.layoutManager = LinearLayoutManager(this)
        basketListView.adapter = adapter
    }

    /**
     * Swaps the confirm button for a warning whose text is resolved from the given resource name;
     * tapping it closes the basket.
     */
    override fun setupWarningButton(mResultCode: String?) {
        val cTag = getString(Utils.getResourceId(this, mResultCode))

        confirmButton.gone()
        warningButton.visible()
        warningButton.text = cTag
        warningButton.setOnClickListener { onWarningButtonClick() }
    }

    override fun setupConfirmButton() {
        confirmButton.visible()
        warningButton.gone()
    }

    /**
     * Does nothing when the side layout is missing. The promo-codes entry point uses the same
     * request code as the list's promo row, so both end in onCodeApplied.
     */
    private fun setTotalData(commonOrderPricingData: CommonOrderPricingData, promotions: List<MarketingPromotionsData>, isService: Boolean) {
        basketTotalLayout?.let { basketTotalLayout ->
            basketTotalLayout.setTotalData(commonOrderPricingData, isService)
            basketTotalLayout.setMarketingPromotions(promotions)
            basketTotalLayout.showPromotionalCodes(MyaccountData.sharedInstance().isShowPromotionalCodes)
            basketTotalLayout.setOnClickPromoCodesListener { startActivityForResult(PromotionalCodesActivity.createIntent(this@BasketActivity), APPLY_DISCOUNT_CODE) }
        }
    }

    private fun gotoCheckout() {
        startActivity(CheckoutActivity.createIntent(this))
    }

    /**
     * Quantity 0 together with a known stock pk is treated as a delete and also hides the timer.
     * Any other combination, including 0 without a stock pk, is sent as a quantity change.
     */
    internal fun changeQuantity(productId: Long, orderLinePk: Int, quantity: Int, stockPk: Int?, isAddingProduct: Boolean) {
        if (quantity == 0 && stockPk != null) {
            mPresenter.deleteProduct(productId, stockPk, quantity)
            timeRemainingView.gone()
        } else {
            mPresenter.changeQuantity(productId, orderLinePk, quantity, isAddingProduct)
        }
    }

    private fun gotoFTB() {
        startActivity(Intent(this, FirstTimeBuyerStep1Activity::class.java))
    }

    /**
     * Logs checkout step 1, then goes to checkout only when the obligatory-data flag is set and at
     * least one delivery address exists; otherwise the first-time-buyer flow starts.
     */
    private fun onConfirmButtonClicked(basket: MyCartSummaryData) {
        Watson.trackCheckoutProgress(CheckoutData.Factory.createCheckoutDataForFlashBasket(basket, 1))
        if (basket.memberMissingData.isMemberObligatoryData && basket.deliveryAddresses.size > 0) {
            gotoCheckout()
        } else {
            gotoFTB()
        }
    }

    /**
     * Sends one analytics event per campaign, with the campaign pk as the action and the member pk
     * as custom dimension 1.
     */
    private fun trackShoppingCartViewed(campaigns: List<OrderCampaignDataBean>) {
        NorsaniaTrack.Instance.onViewedShoppingCart(campaigns)
        for (campaignDataBean in campaigns) {
            val eventBuilder = HitBuilders.EventBuilder()
            eventBuilder.setCustomDimension(1, MyaccountData.sharedInstance().memberPK)
            GATrack.getInstance().trackEvent("ecomm>checkouts", campaignDataBean.pk.toString(), "", 0L, eventBuilder)
        }

    }

    /**
     * If BasketData holds an order to reopen, the basket's reopened value is used. Otherwise the
     * matching help order's value is used, and an empty string when none matches.
     */
    private fun getReopenTitle(basket: MyCartSummaryData, helpOrdersData: HelpOrdersData, orderPk: Long): String {
        return (if (BasketData.sharedInstance().orderToReopen == null) null else basket.orderData.reopened.toString())
                ?: getHelpOrderData(helpOrdersData, orderPk)?.value
                ?: ""
    }

    private fun getHelpOrderData(helpOrdersData: HelpOrdersData, orderPk: Long): HelpOrderData? {
        return helpOrdersData.ordersData.firstOrNull { it.id == orderPk }
    }

    /**
     * Appends a header row for each campaign followed by its product rows, and returns the sum of
     * the parsed line totals. For example, lines parsing to 10.5 and 5.25 give 15.75. The caller's
     * list is modified in place.
     */
    private fun prepareAdapterItems(basket: MyCartSummaryData, adapterItems: MutableList<BasketActivityAdapterItem>): Float {
        var subtotal = 0f
        for (campaignDataBean in basket.orderCampaigns) {
            adapterItems.add(BasketActivityAdapterItem(BasketActivityAdapterItem.RowType.CAMPAIGN_HEADER, campaignDataBean))
            for (productData in campaignDataBean.products) {
                adapterItems.add(BasketActivityAdapterItem(BasketActivityAdapterItem.RowType.CAMPAIGN_ITEM, productData))
                subtotal += Utils.doubleFromPriceString(productData.ordlineTotal).toFloat()
            }
        }

        return subtotal
    }

    /**
     * Only the subtotal field is set; the rest of the pricing object keeps its defaults.
     */
    private fun prepareSubtotalData(subtotal: Float): CommonOrderPricingData {
        return CommonOrderPricingData().apply {
            this.subtotal = Utils.formatPricingValue(subtotal)
        }
    }

    companion object {
        /**
         * Request code for the promotional-codes screen, matched in onActivityResult.
         */
        const val APPLY_DISCOUNT_CODE = 1001
        private const val screenName = "shopbag"

        @JvmStatic
        fun createIntent(context: Context): Intent {
            return Intent(context, BasketActivity::class.java)
        }
    }
}
