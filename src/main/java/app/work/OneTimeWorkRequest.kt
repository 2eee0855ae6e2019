/*
 * Defines a single-run work request. Its builder checks the settings in buildInternal before
 * constructing the request from the builder's id, workSpec and tags.
 */
package app.work

/**
 * A one-shot unit of work, built through [OneTimeWorkRequestBuilder].
 */
class OneTimeWorkRequest(
    builder: OneTimeWorkRequestBuilder
) : WorkRequest(builder.id, builder.workSpec, builder.tags) {

    class OneTimeWorkRequestBuilder(
        workerClass: Class<*>
    ) : WorkRequest.Builder<OneTimeWorkRequestBuilder, OneTimeWorkRequest>(workerClass) {

        override val self: OneTimeWorkRequestBuilder
            get() = this

        override fun buildInternal(): OneTimeWorkRequest {
            // If backoff criteria were set and the constraints require device idle, building
            // fails. Either condition alone builds normally.
            if (backoffCriteriaSet && workSpec.constraints.requiresDeviceIdle()) {
                throw IllegalArgumentException("Cannot set backoff criteria on an idle mode job")
            }
            return OneTimeWorkRequest(this)
        }
    }

    companion object {
        /**
         * Builds the request with the builder's default settings. The annotation lets Java call it
         * as a static method.
         */
        @JvmStatic
        fun create(workerClass: Class<*>): OneTimeWorkRequest =
            OneTimeWorkRequestBuilder(workerClass).build()
    }
}
