package size

import android.view.View

/**
 * A [ViewSizeResolver] backed by a [View].
 *
 * @param view The view to resolve the size of.
 * @param subtractPadding Whether to subtract the view's padding.
 */
data class RealViewSizeResolver(
    override val view: View,
    private val subtractPadding: Boolean
) : ViewSizeResolver {

    /**
     * Reports the flag given at construction; it is read-only, so the answer never changes.
     */
    override fun isSubtractPadding(): Boolean {
        return subtractPadding
    }


}
