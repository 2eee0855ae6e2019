package usecase2

import api.BusinessApi
import app.returns.flow.ReturnStep

class SubmitReviewUseCase(
    private val repository: BusinessApi,
) {
    /**
     * Sends only the step's code and discards the repository's result.
     */
    suspend fun execute(step: ReturnStep) {
        repository.syncOrderNotes(step.code)
    }
}
