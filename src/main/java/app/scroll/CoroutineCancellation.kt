/*
 * Links a launched coroutine and an Android CancellationSignal so that cancelling either one
 * cancels the other.
 */
package app.scroll

import android.os.CancellationSignal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

fun launchCancellable(
    scope: CoroutineScope,
    signal: CancellationSignal,
    block: suspend CoroutineScope.() -> Unit,
): Job {
    val job = scope.launch(block = block)
    // A job that completes normally leaves the signal untouched.
    job.invokeOnCompletion { cause ->
        if (cause != null) signal.cancel()
    }
    signal.setOnCancelListener {
        job.cancel()
    }
    return job
}
