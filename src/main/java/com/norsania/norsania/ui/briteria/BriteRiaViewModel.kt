/*
 * Drives the product size picker and the add-to-cart flow. loadProductDetail must run first: it
 * stores the product and campaign keys and remembers either the single size as selected or the
 * list of sizes, which later steps read. Adding to cart runs through a reopen-order check, the
 * basket add and a basket summary refresh, and each stage renders mapped errors. When an order to
 * reopen exists, the flow stops at a dialog route and continues through reopenOrder. Every Rx
 * subscription is passed to addSubscription.
 */
package com.norsania.norsania.ui.briteria

import com.norsania.norsania.domain.usecase.briteria.GetProductInfoUC
import com.norsania.norsania.manager.BasketManager
import com.norsania.norsania.manager.MyAccountManager
import com.norsania.norsania.model.v2.ProductsData
import com.norsania.norsania.tracking.trackers.firebase.Utils
import com.norsania.norsania.ui.base.arch.BaseViewModel
import rx.Subscription

class BriteRiaViewModel(
        private val getProductInfoUC: GetProductInfoUC,
        private val basketManager: BasketManager,
        private val accountManager: MyAccountManager,
        private val mapper: BriteRiaMapper,
        private val tracker: BriteRiaTracker
) : BaseViewModel<BriteRiaState, BriteRiaRoute, BriteRiaEvent>() {

    /**
     * Both keys are zero until loadProductDetail runs, and tracking and the reorder check read
     * them from here.
     */
    private var productPk: Int = 0
    private var campaignPk: Int = 0
    /**
     * Set automatically when there is only one size, otherwise only by onSizeSelected; while it is
     * null, nothing can be added to the cart.
     */
    private var selectedSize: SizeVM? = null

    /**
     * Filled only when there are several sizes, so the size-not-selected event can offer the
     * choices again.
     */
    private var sizesList = listOf<SizeVM>()

    fun loadProductDetail(productPk: Int, campaignPK: Int) {
        this.productPk = productPk
        campaignPk = campaignPK
        render(mapper.mapLoading())
        // Errors that the mapper turns into an Error state arrive in the first callback, so they
        // are checked there; failures of the stream itself reach the second callback.
        val subscription = getProductInfoUC.execute(productPk)
                .map { mapper.map(it.first, it.second) }
                .subscribe(
                        {
                            if (it is BriteRiaState.Error) {
                                checkError(it, productPk, campaignPK)
                            } else {
                                saveSize(it)
                                render(it)
                            }
                        },
                        {
                            render(mapper.mapError(it))
                        })

        addSubscription(subscription)
    }

    // A product without sizes shows the error
    private fun checkError(error: BriteRiaState.Error, pk: Int, campaignPK: Int) {
        val throwable = error.throwable
        if (throwable is NoSizesException) {
            render(error)
        } else {
            render(error)
        }
    }

    private fun saveSize(it: BriteRiaState) {
        if (it is BriteRiaState.LoadedOneSize) {
            selectedSize = it.sizeVM
        } else if (it is BriteRiaState.LoadedMultipleSizes) {
            sizesList = it.sizeList
        }
    }

    fun onSizeSelected(size: SizeVM, currentQuantity: Int) {
        post(mapper.mapSizeSelected(size, currentQuantity), true)
        selectedSize = size
    }

    fun onAddToCartClick(quantity: Int) {
        render(mapper.mapLoading())
        // With no selected size, tracking and the reorder check are skipped, let yields null, and
        // the size-not-selected event is posted with the known sizes.
        val subscription: Subscription? = selectedSize?.let { size ->
            tracker.addToCartClick(quantity, productPk, campaignPk)
            checkReorder(size, quantity).also { addSubscription(it) }
        }

        if (subscription == null) {
            post(BriteRiaEvent.ErrorSizeNotSelected(sizesList))
        }
    }

    /**
     * An existing order to reopen for this campaign diverts to a dialog instead of adding
     * directly; errors are rendered.
     */
    private fun checkReorder(size: SizeVM, quantity: Int): Subscription {
        return basketManager.getOrdersToReopen(campaignPk)
                .subscribe(
                        {
                            if (it.ordersData.isEmpty()) {
                                addToCart(size.pk, quantity)
                            } else {
                                navigate(BriteRiaRoute.ReopenOrderDialog(size.pk, quantity))
                            }
                        },
                        {
                            render(mapper.mapError(it))
                        }
                )
    }

    /**
     * Takes the size key directly, so it serves both the reorder check and reopenOrder. Success is
     * tracked only when the add stream completes; onProductAdded runs for each emitted item before
     * that.
     */
    fun addToCart(sizePk: Int, quantity: Int) {
        val subscription = basketManager.addProduct(sizePk, quantity, "20")
                .doOnCompleted {
                    trackAddToCartSuccess(quantity)
                }
                .subscribe(
                        {
                            onProductAdded()
                        },
                        {
                            render(mapper.mapError(it))
                        }
                )
        // This subscription is registered via addSubscription, like the others.
        addSubscription(subscription)

    }

    /**
     * Campaign membership is a non-zero campaign ID on the stored product, and that one flag sets
     * both the item list type and the tracker's list name and path.
     */
    private fun trackAddToCartSuccess(quantity: Int) {
        val product = ProductsData.Instance.getProductData(productPk.toLong())
        val stockUnits = ProductsData.Instance.getQuantityByProductId(product.getId())
        val sku = ProductsData.Instance.getSku(product.getId())
        val itemListType = Utils.createFirebaseItemListType(
                false,
                false,
                false,
                product.getCampaignID() != 0L
        )

        tracker.addToCartSuccess(product, quantity, stockUnits, sku, itemListType, product.getCampaignID() != 0L)
    }


    /**
     * AddSuccess is posted after the basket summary refresh finishes, whether or not it succeeds.
     */
    private fun onProductAdded() {
        val subscription = basketManager
                .getBasketSummary()
                .subscribe(
                        {
                            post(BriteRiaEvent.AddSuccess)
                        },
                        {
                            post(BriteRiaEvent.AddSuccess)
                        }
                )
        addSubscription(subscription)
    }

    /**
     * The order is fetched, then reopened. Only after that succeeds is the currently selected size
     * added with the given quantity, and nothing is added if no size is selected.
     */
    fun reopenOrder(orderPk: Long, quantity: Int) {
        val subscription = accountManager.getOrder(orderPk)
                .flatMap { accountManager.reopenOrder(orderPk) }
                .subscribe(
                        {
                            selectedSize?.let {
                                addToCart(it.pk, quantity)
                            }
                        },
                        {
                            render(mapper.mapError(it))
                        }
                )
        addSubscription(subscription)
    }
}
