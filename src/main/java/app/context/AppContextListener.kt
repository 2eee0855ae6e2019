package app.context

import android.content.Context

/** Told by AppContextHolder when the application context is set (or at once when already set). */
interface AppContextListener {
    fun onContextAvailable(context: Context)
}
