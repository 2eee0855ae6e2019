/*
 * Drives the basket summary screen. It loads the summary through BasketManager behind a progress
 * dialog and passes it to the view. It then chooses the empty or filled layout from the shared
 * BasketData singleton and a warning or confirm button from the result code. Quantity changes and
 * deletions send analytics events and show any result popup. Each then refreshes the cached header
 * data in the background and reloads the basket, so the view is redrawn from fresh server data
 * after every mutation.
 */
package com.norsania.norsania.presentation.basket

import com.norsania.norsania.manager.BasketManager
import com.norsania.norsania.manager.MyAccountManager
import com.norsania.norsania.marketplace.view.productListing.MyAccountDataProvider
import com.norsania.norsania.model.basket.BasketData
import com.norsania.norsania.model.basket.mycart.MyCartSummaryData
import com.norsania.norsania.model.myaccount.HeaderData
import com.norsania.norsania.model.myaccount.MyaccountData
import com.norsania.norsania.model.v2.ProductsData
import com.norsania.norsania.presentation.BasePresenter
import com.norsania.norsania.track.GATrack
import com.norsania.norsania.track.NorsaniaTrack
import com.norsania.norsania.tracking.Watson
import com.norsania.norsania.tracking.model.CartData
import com.norsania.norsania.tracking.model.ScreenData
import com.norsania.norsania.ws.errors.ErrorException

import javax.inject.Inject

class BasketPresenter @Inject
constructor() : BasePresenter<BasketView>("/app/mycart/summary") {

    @Inject
    lateinit var mBasketManager: BasketManager

    @Inject
    lateinit var mAccountManager: MyAccountManager

    @Inject
    lateinit var mAccountDataProvider: MyAccountDataProvider

    fun loadBasket(shouldTrackScreen: Boolean = false) {
        // The filled-or-empty choice reads the shared BasketData, not cartData. The filled layout
        // needs both isEmptyBasket false and totalProducts nonzero; any other state shows the
        // empty layout.
        executeWithProgressDialog(mBasketManager.basketSummary, { cartData ->
            view.onBasketLoaded(cartData)

            if (shouldTrackScreen) {
                trackBasketScreen(cartData)
            }

            if (!BasketData.sharedInstance().isEmptyBasket && BasketData.sharedInstance().totalProducts != 0) {
                view.setupBasketLayout(cartData)
                // Every "statusOk" is stripped before matching. For example, "statusOkmsg0250010"
                // becomes "msg0250010", which is listed and gets the warning button. A bare
                // "statusOk" becomes "" and gets the confirm button.
                setupButtons(cartData.resultCode.replace("statusOk", ""))
            } else {
                view.showEmptyLayout()
            }
        })
    }

    private fun setupButtons(mResultCode: String) {
        if (createErrorCodeList().contains(mResultCode)) {
            view.setupWarningButton(mResultCode)
        } else {
            view.setupConfirmButton()
        }
    }

    // basket and pkReopened pass through unchanged, so the view gets them together with the
    // fetched help-orders data.
    fun getHelpOrdersData(basket: MyCartSummaryData, pkReopened: Long) {
        executeWithProgressDialog(mAccountManager.helpOrdersData, { helpOrdersData ->
            view.refreshReopenUi(basket, helpOrdersData, pkReopened)
        })
    }

    fun getCountDown() {
        executeWithProgressDialog(mAccountManager.getHeaderData(true), { this.setupCountDown(it) })
    }

    fun changeQuantity(productPk: Long, orderLinePk: Int, quantity: Int, isAddingProduct: Boolean) {
        // On failure only the error tracking runs. Success goes on to tracking, the popup, the
        // header refresh and the reload.
        executeWithProgressDialog(mBasketManager.changeQuantity(orderLinePk, quantity, "30"), { resultCode -> onProductQuantityChanged(resultCode, productPk, quantity, isAddingProduct) }
        ) { this.onProductCartQuantityChangedError(it) }
    }

    fun deleteProduct(productPk: Long, stockPk: Int, quantity: Int) {
        executeWithProgressDialog(mBasketManager.deleteProduct(stockPk), { resultCode -> onProductDeleted(resultCode, productPk, quantity) }
        ) { this.onProductCartQuantityChangedError(it) }
    }

    private fun updateHeaderDataCache() {
        // Runs without a progress dialog, and its result is not used here.
        executeSilently(mAccountManager.getHeaderData(true))
    }

    private fun setupCountDown(headerData: HeaderData) {
        val hours = headerData.headerOrderData.headerOrderExpires

        view.setupCountdown(hours)
    }

    private fun onProductQuantityChanged(resultCode: String, productPk: Long, quantity: Int, isAddingProduct: Boolean) {
        // Product data, stock units and SKU all come from ProductsData by productPk, so they
        // reflect what that cache holds for the product.
        val productData = ProductsData.Instance.getProductData(productPk)
        val stockUnits = ProductsData.Instance.getQuantityByProductId(productPk)
        val sku = ProductsData.Instance.getSku(productPk)

        // isAddingProduct alone decides between add and remove events; quantity is passed as given
        // for either.
        if (isAddingProduct) {
            NorsaniaTrack.Instance.onAddedToCart()
            GATrack.getInstance().trackAddToCartFromBasket(productData)
            val flashCart = CartData.Factory.createFlashCartData(productData, sku, "addToCart", "LegacyCart", "/checkout/basket", quantity, stockUnits, "basket")
            Watson.trackAddToCart(flashCart, false)
        } else {
            GATrack.getInstance().trackRemoveFromCartFromBasket(productData, quantity)
            val flashCart = CartData.Factory.createFlashCartData(productData, sku, "removeFromCart", "LegacyCart", "/checkout/basket", quantity, stockUnits, "basket")
            Watson.trackRemoveFromCart(flashCart)
        }

        // The dialog is dismissed before the popup and before loadBasket opens its own progress
        // dialog.
        view.dismissProgressDialog()
        showPopup(resultCode)
        updateHeaderDataCache()
        loadBasket(false)
    }

    private fun onProductDeleted(resultCode: String, productPk: Long, quantity: Int) {
        // The popup is shown before the basket is reset or reloaded.
        showPopup(resultCode)
        val productBean = ProductsData.Instance.getProductData(productPk)
        val sku = ProductsData.Instance.getSku(productPk)
        // This is the summary from the last load, which still contains the line just deleted.
        val myCartSummaryData = BasketData.sharedInstance().myCartSummaryData
        val orderProducts = myCartSummaryData?.orderProducts
        // Deleting the only line empties the basket, so local counters and the basket cache are
        // reset before reloading.
        if (orderProducts != null && orderProducts!!.size == 1) {
            BasketData.sharedInstance().isEmptyBasket = true
            BasketData.sharedInstance().totalProducts = 0
            MyaccountData.sharedInstance().numOrderItems = 0
            mBasketManager.clearCacheBasket()
        }
        // Every deletion sends the remove event, as a quantity decrease does; a product whose
        // detail was not loaded in this process is not in ProductsData and has none to send.
        if (productBean != null) {
            GATrack.getInstance().trackRemoveFromCartFromBasket(productBean, quantity)

            // Stock units are looked up by productBean.id, not by productPk.
            val flashCartData = CartData.Factory.createFlashCartData(productBean, sku, "removeFromCart", "LegacyCart", "/checkout/basket", quantity, ProductsData.Instance.getQuantityByProductId(productBean.id), "basket")
            Watson.trackRemoveFromCart(flashCartData)
        }
        updateHeaderDataCache()
        loadBasket(false)
    }

    private fun showPopup(resultCode: String) {
        // An empty result code means there is nothing to show. For example, "" skips the popup,
        // while "msg0300005" shows it.
        if (resultCode.length != 0) {
            view.showPopup(resultCode)
        }
    }

    private fun onProductCartQuantityChangedError(t: Throwable) {
        // Only an ErrorException contributes its message. Any other throwable is tracked with "",
        // and delete failures are also reported through the add-to-cart error event.
        val errorName = if (t is ErrorException) t.message else ""
        GATrack.Instance.trackAddToCartError(errorName)
    }

    fun onCodeApplied() {
        // The fixed message code is shown, then the basket reloads without screen tracking so
        // applied-code totals appear.
        showPopup("msg0300005")
        loadBasket(false)
    }

    fun getVouchersData() {
        executeWithProgressDialog(mBasketManager.vouchersData, { vouchersData -> })
    }

    private fun createErrorCodeList(): List<String> {
        // Matching is exact string equality against the stripped result code. Codes not in this
        // list, including "", fall through to the confirm button.
        return listOf(
                "msg0100001",
                "msg0100400",
                "msg0150030",
                "msg0150031",
                "msg0200021",
                "msg0250003",
                "msg0250010",
                "msg0250020",
                "msg0250021",
                "msg0250022",
                "msg0250023",
                "msg0250032",
                "msg0250033",
                "msg0250036",
                "msg0250041",
                "msg0320003")
    }

    private fun trackBasketScreen(cartData: MyCartSummaryData) {
        val cartItems = cartData.orderProducts
        val navigationTypeList = HashSet<String>()
        for (orderProduct in cartItems) {
            if (orderProduct.campaignName != null) {
                navigationTypeList.add("flash")
            } else {
                navigationTypeList.add("catalog")
            }
        }
        // Sent only when loadBasket was called with shouldTrackScreen set to true.
        val screenData = ScreenData.Factory.createScreen("/checkout/basket", "LegacyCart", mAccountDataProvider.memberPk(), false)
        Watson.trackScreenData(screenData)
    }
}
