package ui.globalstate

import app.navigator.Navigator
import app.theme.SMIColorSchemes

/**
 * A UI client that also carries the conversation screen's colours and navigator; the global state
 * reads them when its client is one.
 */
internal interface StateHolder {
    fun colors(): SMIColorSchemes?

    fun navigator(): Navigator?
}
