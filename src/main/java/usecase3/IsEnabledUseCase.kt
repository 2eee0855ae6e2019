/*
 * Reports the enabled state straight from SessionApi.isLoggedIn, without suspending.
 */
package usecase3

import api.SessionApi

class IsEnabledUseCase(private val repository: SessionApi) {
    fun isEnabled() = repository.isLoggedIn()
}
