/*
 * Builds the basket UI collaborators for one activity by casting the given Context and handing use
 * cases to presenters and coordinators. Two pairs chain together: the BasketViewModel from
 * createBasketIconDelegate is the input of createBasketIcon, and the ViewController from
 * createBasketDelegate is the input of createMarketplaceCartDelegate. Every factory casts the
 * Context, so passing a non-activity Context throws ClassCastException. The coroutine-backed
 * objects run in the activity's lifecycleScope, so their work is cancelled when that activity is
 * destroyed.
 */
package basket.di

import app.analytics.BasketAnalytics
import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.basket6.BasketPresenter
import app.basket6.BasketViewModel
import cart.BasketIcon
import cart.CartIconPresenter
import com.norsania.norsania.ui.base.BaseActivity
import app.basket7.CartCoordinator
import app.basket7.ViewController
import basket.BasketDelegate
import basket.nav.BasketEventHandler
import app.productvariant.ConfirmationMessageMapper
import app.basket8.AddBasketItem
import app.basket8.GetMyCart
import app.basket8.GetBasketTotal
import app.basket8.ObserveBasket
import app.basket8.RemoveVoucher

class BasketModule {

    /**
     * The context must be a BaseActivity; the ViewController given here is passed to the handler
     * as its basketViewModel.
     */
    fun createMarketplaceCartDelegate(
        context: Context,
        marketplaceCartDelegate: ViewController
    ): BasketDelegate =
        BasketEventHandler(
            activity = context as BaseActivity,
            basketViewModel = marketplaceCartDelegate
        )

    fun createBasketIcon(
        context: Context,
        basketIconDelegate: BasketViewModel
    ): BasketIcon =
        CartIconPresenter(
            activity = context as BaseActivity,
            basketDelegate = basketIconDelegate
        )

    /**
     * The presenter launches in the activity's lifecycleScope, so any observation through the
     * ObserveBasket use case stops when the activity is destroyed.
     */
    fun createBasketIconDelegate(
        context: Context,
        getBasketItemsNumberUseCase: ObserveBasket
    ): BasketViewModel =
        BasketPresenter(
            getBasketItemsNumberUseCase = getBasketItemsNumberUseCase,
            coroutineScope = (context as AppCompatActivity).lifecycleScope
        )

    fun createBasketDelegate(
        context: Context,
        removeCartUseCase: GetMyCart,
        isEmptyBasketUseCase: GetBasketTotal,
        addProductToBasketUseCase: AddBasketItem,
        getBasketProductUseCase: RemoveVoucher,
        confirmationMapper: ConfirmationMessageMapper,
        analytics: BasketAnalytics
    ): ViewController {
        // This cast needs an AppCompatActivity; the coordinator's coroutines are bound to that
        // activity's lifecycle.
        val lifecycleScope = (context as AppCompatActivity).lifecycleScope
        return CartCoordinator(
            isEmptyBasketUseCase = isEmptyBasketUseCase,
            removeCartUseCase = removeCartUseCase,
            addProductToBasketUseCase = addProductToBasketUseCase,
            getBasketProductUseCase = getBasketProductUseCase,
            confirmationMapper = confirmationMapper,
            analytics = analytics,
            coroutineScope = lifecycleScope
        )
    }
}
