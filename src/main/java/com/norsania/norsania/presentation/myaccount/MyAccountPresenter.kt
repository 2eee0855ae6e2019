/*
 * Drives the account screen. On view creation it fetches user data and sponsor data silently on
 * the io scheduler to fill the greeting and the invitation reward. If either request fails with a
 * session error, the view is sent to logout. logout clears the header cache and resets the
 * marketplace basket before telling the view and tracking the event. onDestroy disposes the
 * cards-migration subscription if one is held.
 */
package com.norsania.norsania.presentation.myaccount

import com.norsania.domain.cardsmigration.usecases.GetCardsMigrationShown
import com.norsania.norsania.manager.MemberManager
import com.norsania.norsania.manager.MyAccountManager
import com.norsania.norsania.manager.SessionManager
import com.norsania.norsania.marketplace.managers.basket.BasketMarketplaceManager
import com.norsania.norsania.presentation.BasePresenter
import com.norsania.norsania.tracking.Watson
import com.norsania.norsania.ws.errors.SessionException
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import rx.schedulers.Schedulers

class MyAccountPresenter @Inject constructor(private val sessionManager: SessionManager,
                                             private val myAccountManager: MyAccountManager,
                                             private val marketplaceBasketManager: BasketMarketplaceManager) :
    BasePresenter<MyAccountView>("/app/myaccount") {

    @Inject
    lateinit var memberManager: MemberManager

    @Inject
    lateinit var getCardsMigrationShown: GetCardsMigrationShown

    private var getCardsMigrationShownDisposable: Disposable? = null

    override fun onDestroy() {
        super.onDestroy()
        cancelCardsMigrationCountdown()
    }

    fun onEarnMoneyClicked() {
        view.goToMgm()
    }

    fun logout() {
        executeWithProgressDialog(sessionManager.logout(), { _ ->
            myAccountManager.clearHeaderDataCache()
            /* Reset marketplace basket on logout. */
            marketplaceBasketManager.resetBasket()
            view.onLogout()

            Watson.trackLogout()
        })
    }

    fun onViewCreated() {
        // The two requests start independently, so the greeting and the menu item may arrive in
        // either order.
        getUserInfo()
        getRewardForInvitation()
    }

    private fun getUserInfo() {
        executeSilently(myAccountManager.getUserData().subscribeOn(Schedulers.io()),
                { bean ->
                    view.printHello(bean.memberData)
                }, ::handleError)
    }

    private fun getRewardForInvitation() {
        executeSilently(myAccountManager.getSponsorData().subscribeOn(Schedulers.io()),
                { bean ->
                    view.setInvitationMenuItem(bean.voucherData.godFatherValue)
                }, ::handleError)
    }

    /**
     * Other errors are ignored, so the greeting or the menu item stays unset.
     */
    private fun handleError(throwable: Throwable) {
        if (throwable is SessionException) {
            view.onLogout()
        }
    }

    private fun cancelCardsMigrationCountdown() {
        // The field is null when no subscription is held; the isDisposed check skips one that is
        // already disposed.
        getCardsMigrationShownDisposable?.let {
            if (!it.isDisposed) it.dispose()
        }
    }
}
