package dorveno

import kotlinx.coroutines.flow.StateFlow

/**
 * Keeps whether the pre-chat form of the conversation was submitted; the feed's state follows it.
 */
interface DorveNoSubmissionHandler {
    val submissionStateFlow: StateFlow<SubmissionState>

    fun setSubmissionState(status: SubmissionState)

    enum class SubmissionState { Unsubmitted, Submitted }
}
