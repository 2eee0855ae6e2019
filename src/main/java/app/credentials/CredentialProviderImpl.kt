/*
 * Handles a credential request by asking ProviderFinder for a provider that matches the request,
 * then passes every argument to that provider unchanged. If no provider is found, the callback
 * gets a ProviderConfigurationException directly, without going through the executor.
 */
package app.credentials

import android.content.Context
import android.os.CancellationSignal
import credential.exception.ProviderConfigurationException
import java.util.concurrent.Executor

class CredentialProviderImpl(
    private val context: Context) : CredentialProvider {

    companion object

    override fun getCredentialAsync(
        context: Context,
        request: GetCredentialRequest,
        cancellationSignal: CancellationSignal?,
        executor: Executor,
        callback: CredentialCallback
    ) {
        val providerFinder = ProviderFinder(context)
        val provider = providerFinder.findProvider(request)
        // Because of the early return, the callback is invoked once, with the error only, and no
        // provider is called.
        if (provider == null) {
            callback.onError(ProviderConfigurationException(
                    "getCredentialAsync no provider dependencies found - please ensure " +
                            "the desired provider dependencies are added"))
            return
        }
        provider.onGetCredential(context,
            request, cancellationSignal, executor, callback)
    }
}
