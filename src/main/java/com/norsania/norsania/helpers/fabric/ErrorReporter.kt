package com.norsania.norsania.helpers.fabric

/**
 * Error reporter util.
 * Class to report error that should be tracked
 */
open class ErrorReporter () {

    /**
     * Log exception into Fabric
     *
     * @param t exception to log
     */
    open fun logException(t: Throwable) {
    }
}
