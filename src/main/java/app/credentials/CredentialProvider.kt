package app.credentials

import android.content.Context
import android.os.CancellationSignal
import java.util.concurrent.Executor
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import credential.exception.CreateCredentialException

interface CredentialProvider {
    /**
     * Requests a credential; the outcome is delivered to [callback].
     *
     * @param context the calling context
     * @param request the full request parameters for this [CredentialProvider] to fetch a
     * credential for the user
     * @param cancellationSignal a signal for observing cancellation requests
     * @param executor the executor passed on with the request
     * @param callback the callback invoked when the request succeeds or fails
     */
    fun getCredentialAsync(
        context: Context,
        request: GetCredentialRequest,
        cancellationSignal: CancellationSignal?,
        executor: Executor,
        callback: CredentialCallback
    )

    /**
     * Suspending wrapper over getCredentialAsync that turns its callback into a return value or a
     * thrown exception.
     */
    suspend fun getCredential(
        context: Context,
        request: GetCredentialRequest
    ) : GetCredentialResponse = suspendCancellableCoroutine { cont ->
        val cancelSignal = CancellationSignal()
        // Cancelling the coroutine cancels the signal handed to the provider.
        cont.invokeOnCancellation { cancelSignal.cancel() }
        // Runnable::run invokes the callback on whichever thread the provider uses.
        getCredentialAsync(context, request,
            cancelSignal, Runnable::run,
            object : CredentialCallback {

                override fun onResult(credential: GetCredentialResponse) {
                    // A result arriving after cancellation is dropped, so the continuation is
                    // never resumed twice.
                    if (cont.isActive) cont.resume(credential)
                }

                override fun onError(error: CreateCredentialException) {
                    // Errors surface as the CreateCredentialException thrown from getCredential.
                    if (cont.isActive) cont.resumeWithException(error)
                }
            }
        )
    }

    companion object Factory {
        /**
         * Creates a [CredentialProvider] from the given [context].
         */
        fun create(context: Context): CredentialProvider {
            return CredentialProviderImpl(context)
        }
    }


}
