/*
 * Nested contract exposing the screen name a type supplies for analytics.
 */
package com.norsania.norsania.track

interface Trackable {
    interface Analytics {
        interface Screen {
            val screenName: String
        }
    }
}
