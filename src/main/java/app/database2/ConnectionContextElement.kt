/*
 * Carries a ConnectionWrapper inside a coroutine context, under whatever key the caller supplies.
 */
package app.database2

import kotlin.coroutines.CoroutineContext

internal class ConnectionContextElement(
    override val key: CoroutineContext.Key<*>,
    private val connectionWrapper: ConnectionWrapper
) : CoroutineContext.Element {
    fun getConnectionWrapper(): ConnectionWrapper = connectionWrapper
}
