package app.imaging

import size.Dimension
import size.Size

private class LargeSizeDecider(logger: Logger?) : SizeDecider {

    override val isEnabled: Boolean
        get() = ResourceLimiter.isAvailable(null)

    // A dimension that is not given in pixels counts as unbounded.
    override fun exceedsMinSize(size: Size): Boolean {
        // Both sides must be above 100 px. For example, 200×100 fails because 100 is not above
        // 100.
        return size.width.let { if (it is Dimension.DimensionFactory) it.px else Int.MAX_VALUE } > 100 &&
            size.height.let { if (it is Dimension.DimensionFactory) it.px else Int.MAX_VALUE } > 100
    }

    companion object
}
