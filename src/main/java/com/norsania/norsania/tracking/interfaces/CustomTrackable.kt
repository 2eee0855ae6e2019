/*
 * Contract for sending a free-form event given as a key-value map.
 */
package com.norsania.norsania.tracking.interfaces

import java.util.HashMap

interface CustomTrackable {
    fun sendCustomEvent(params: HashMap<String, Any>)
}
