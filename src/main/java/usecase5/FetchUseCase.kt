package usecase5

import api.SupportApi

/**
 * Returns the support information from the repository.
 */
class FetchUseCase(private val repository: SupportApi) {
    /**
     * Passes the repository result straight through.
     */
    suspend operator fun invoke() = repository.getSupportInfo()
}
