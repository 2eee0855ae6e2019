/*
 * Offers a static info call that passes tag and message to Android's Log.i.
 */
package app.logging

import android.util.Log

abstract class Logger2 {

    companion object {

        fun info(tag: String, message: String) {
            Log.i(tag, message)
        }
    }
}
