package destination

import o1.h0_2
import o1.v2_2

/**
 * The listener is created through the supplied factory rather than eagerly here.
 */
internal val store: v2_2 = h0_2.h(null, {
    createNavigationListener()
}, 1, null)

/**
 * The listener created here ignores every call.
 */
private fun createNavigationListener(): ChatNavigator =
    NoOpNavigationListener()
