/*
 * Tracks whether the user accepted the cards migration consent and, when the dialog is dismissed,
 * sends that choice with the page name for the current member. Both buttons close the view, but
 * only accept sets the flag, so any other dismissal is sent as 0. setView and onViewReady must run
 * before onDismiss, because the success path reads the lateinit page.
 */
package com.norsania.norsania.ui.cards

import android.util.Log
import com.norsania.domain.cardsmigration.usecases.CreateAgreementsConsent
import com.norsania.norsania.manager.MemberManager
import com.norsania.norsania.presentation.BasePresenter
import javax.inject.Inject

class CardsMigrationPresenter @Inject constructor(
    private val memberManager: MemberManager,
    private val createAgreementsConsent: CreateAgreementsConsent
) : BasePresenter<CardsMigrationView>("/app/cardsMigrationDialog") {

    private var hasAccepted = false

    private lateinit var page: ConsentPage

    fun onViewReady(page: ConsentPage) {
        this.page = page
    }

    fun onCloseButtonClicked() {
        view.close()
    }

    fun onAcceptButtonClicked() {
        hasAccepted = true
        view.close()
    }

    fun onDismiss() {
        // Only the first member emission is used, so later member updates do not send more
        // consents; failures are only logged.
        memberManager.getMemberData()
            .map { it.id }
            .first()
            .subscribe(
                { memberId -> onGetMemberManagerSuccess(memberId) },
                { throwable -> onGetMemberManagerError(throwable) }
            )
    }

    private fun onGetMemberManagerSuccess(memberId: Long) {
        createAgreementsConsent.execute(memberId, page.pageName, mapHasAcceptedValue())
            .subscribe(
                {},
                { e -> Log.e("CardsMigrationPresenter", "Error creating consent agreement", e) }
            )
    }

    private fun onGetMemberManagerError(throwable: Throwable) {
        Log.e("CardsMigrationPresenter", "Error getting member id", throwable)
    }

    private fun mapHasAcceptedValue(): Int {
        // Accepted maps to 1 and everything else maps to 0.
        return if(hasAccepted) 1 else 0
    }
}
