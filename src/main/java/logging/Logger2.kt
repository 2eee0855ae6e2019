package logging

import timber.log.Timber

/**
 * The app's log front: every call goes to Timber, which prints only where a tree is planted.
 * Messages may carry String.format arguments.
 */
object Logger2 {

    @JvmStatic
    fun d(message: String, vararg args: Any?) = Timber.d(message, *args)

    @JvmStatic
    fun d(throwable: Throwable) = Timber.d(throwable)

    @JvmStatic
    fun debug(message: String) = Timber.d(message)

    @JvmStatic
    fun log(message: String) = Timber.d(message)

    @JvmStatic
    fun info(message: String) = Timber.i(message)

    @JvmStatic
    fun warn(message: String) = Timber.w(message)

    @JvmStatic
    fun warn(throwable: Throwable) = Timber.w(throwable)

    @JvmStatic
    fun w(message: String) = Timber.w(message)

    @JvmStatic
    fun warning(message: String) = Timber.w(message)

    @JvmStatic
    fun e(message: String) = Timber.e(message)

    @JvmStatic
    fun e(exception: Throwable, message: String) = Timber.e(exception, message)

    @JvmStatic
    fun error(message: String) = Timber.e(message)

    @JvmStatic
    fun error(throwable: Throwable) = Timber.e(throwable)

    @JvmStatic
    fun error(throwable: Throwable, message: String) = Timber.e(throwable, message)

    @JvmStatic
    fun errorWithCause(throwable: Throwable, message: String) = Timber.e(throwable, message)

    @JvmStatic
    fun logError(message: String) = Timber.e(message)

    @JvmStatic
    fun exception(throwable: Throwable) = Timber.e(throwable)

    /** The logger itself, for callers that write Logger.logger.info(..). */
    @JvmStatic
    val logger: Logger2
        get() = this

    /** An unexpected state worth reporting, e.g. an unhandled deeplink. */
    @JvmStatic
    fun report(throwable: Throwable) = Timber.e(throwable)
}

typealias Logger = Logger2
