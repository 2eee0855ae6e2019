/*
 * Builds crossfade transitions for image requests. The Factory uses a crossfade only for a
 * successful request not served from the memory cache. Any other request gets the transition from
 * Transition.Factory.NONE. transition fades from the target's current drawable to the request's
 * image and passes the result to onSuccess or onError.
 */
package app.transition2

import app.data.StateHolder
import app.image.asDrawable
import app.image.toDrawable
import app.request.ErrorRequest
import app.request.Request
import app.request.SuccessRequest

/** A [Transition] that crossfades from the target's current drawable to the new one using a [CrossfadeDrawable]. */
class CrossfadeTransition(
    private val target: TransitionTarget,
    private val request: Request,
    durationMillis: Int,
    preferExactIntrinsicSize: Boolean
) : Transition {

    val durationMillis = durationMillis
    val preferExactIntrinsicSize = preferExactIntrinsicSize

    init {
        require(durationMillis > 0) { "durationMillis must be > 0." }
    }

    override fun transition() {
        // end is null when the request has no image. isPlaceholderCached is true for a non-success
        // request or when crossfade is disabled on it.
        val drawable = CrossfadeDrawable(
            start = target.drawable,
            end = request.image?.let { toDrawable(it, target.view.resources) },
            cacheKey = request.options.cacheKey,
            durationMillis = durationMillis,
            isPlaceholderCached = (request !is SuccessRequest || !request.isCrossfadeEnabled),
            preferExactIntrinsicSize = preferExactIntrinsicSize
        )

        // Any Request that is neither success nor error gets no callback, and the drawable is
        // dropped.
        when (request) {
            is SuccessRequest -> target.onSuccess(drawable.asDrawable())
            is ErrorRequest -> target.onError(drawable.asDrawable())
        }
    }

    class Factory(
        private val durationMillis: Int = 200,
        private val preferExactIntrinsicSize: Boolean = false
    ) : Transition.Factory {

        init {
            // Checking here makes a non-positive duration fail when the factory is built, not on
            // the first transition.
            require(durationMillis > 0) { "durationMillis must be > 0." }
        }

        override fun create(target: TransitionTarget, request: Request): Transition {
            // Memory-cache hits skip the fade, so cached images appear at once.
            if (request !is SuccessRequest ||
                request.dataSource == StateHolder.MEMORY_CACHE) return Transition.Factory.NONE.create(target, request)
            return CrossfadeTransition(target, request, durationMillis, preferExactIntrinsicSize)
        }
    }
}
