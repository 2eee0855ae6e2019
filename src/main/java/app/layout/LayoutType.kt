package app.layout

import java.util.concurrent.atomic.AtomicInteger

/** Request codes for the pending intents the app builds (DeepLinkUrlHandler): each call gives a new one. */
class LayoutType private constructor() {
    object Default {
        private val lastRequestCode = AtomicInteger()

        fun nextRequestCode(): Int = lastRequestCode.incrementAndGet()
    }
}
