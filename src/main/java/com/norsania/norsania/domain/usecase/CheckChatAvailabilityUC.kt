/*
 * Turns the chat provider's availability response into a yes/no flag and pushes it into a
 * BehaviorSubject that is returned to the caller.
 */
package com.norsania.norsania.domain.usecase

import com.norsania.norsania.manager.ChatProviderManager
import com.norsania.norsania.model.myaccount.help.ChatAvailability

import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject

import javax.inject.Inject

class CheckChatAvailabilityUC @Inject constructor(private val chatProviderManager: ChatProviderManager) {

    /**
     * One subject serves every execute call, so all callers share it and late subscribers get the
     * latest flag; an onError from any call ends it for all of them.
     */
    private val subject: Subject<Boolean> = BehaviorSubject.create()

    fun execute(): Subject<Boolean> {
        chatProviderManager.getAvailability()
            .map {
                // True only when chatLink and its chatLink1 are both non-null.
                it.chatLink != null && it.chatLink?.chatLink1 != null
            }.subscribe({
                subject.onNext(it)
            }, {
                subject.onError(it)
            })

        return subject
    }
}
