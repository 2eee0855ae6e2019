/*
 * Runs account deletion in two steps on viewModelScope: requestDeletion passes the reasons to
 * MemberFinder.findMember, and only on success does deleteAccount run CheckoutUseCase.execute. A
 * successful second step tracks LogoutEvent and dispatches CloseApp; a failure at either step goes
 * to showError, and no event is sent.
 */
package com.norsania.norsania.ui.myaccount.unsuscribe

import analytics.tracking.Analytics
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.member.MemberFinder
import member2.MemberUnsubscribeReason
import app.ui.mvvm.BaseMvvmViewModel
import result.Result2
import arrow.core.Either
import app.analytics2.LogoutEvent
import app.usecase.CheckoutUseCase

class DeleteAccountViewModel(
    private val deleteMemberAccountUseCase: MemberFinder,
    private val logoutUseCase: CheckoutUseCase,
    private val analytics: Analytics
) : BaseMvvmViewModel() {
    private suspend fun deleteAccount() {
        when (val result = logoutUseCase.execute()) {
            is Either.Right -> {
                analytics.track(LogoutEvent)
                // The activity reacts to this by leaving for the initial screen.
                dispatchEvent(DeleteAccountAction.CloseApp.INSTANCE)
            }

            is Either.Left -> showError(result.value)
        }
    }


    fun requestDeletion(reasons: MemberUnsubscribeReason) {
        viewModelScope.launch {
            when (val deleteResult = deleteMemberAccountUseCase.findMember(reasons)) {
                is Result2.Success<*> -> {
                    deleteAccount()
                }

                is Result2.Failure -> showError(deleteResult.error)
            }
        }
    }
}
