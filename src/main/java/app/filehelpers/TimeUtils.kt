package app.filehelpers

/** The wall clock as FlowUtils' withMinimumDelay measures a test's run with it. */
object TimeUtils {
    fun getCurrentTimeInMs(): Long = System.currentTimeMillis()
}
