/*
 * Wraps each throwable in a new Exception and forwards it to FabricLogHelper.
 */
package com.norsania.norsania.helpers.fabric

class FabricErrorReporter : ErrorReporter  (
){
    override fun logException(t: Throwable) {
        FabricLogHelper.logException(Exception(t))
    }
}
