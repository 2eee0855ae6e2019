package base

/** A screen that shows showcase views: it tells them the device mode they lay out for. */
interface BaseView {

    /** Whether the app runs in mobile (phone) mode rather than tablet mode. */
    fun isMobileMode(): Boolean
}
