/*
 * Forwards analytics calls to registered listeners, grouped by which visitor interface each
 * listener implements. setTrackers replaces the whole listener list and then rebuilds the cached
 * per-interface subsets. Each track method walks only its cached subset, so a listener that
 * implements several interfaces receives every matching call.
 */
package analytics.tracking

import app.visitor.QueryVisitor
import app.visitor.ItemVisitor
import app.visitor.ConfigVisitor
import app.visitor.NodeVisitor
import app.visitor.TextVisitor
import app.analytics2.AnalyticsEvent
import app.analytics2.EcommerceEvent
import app.analytics2.ExceptionEvent
import app.analytics2.ScreenViewEvent
import app.tracking4.AnalyticsListener
import logging.Logger2

object AnalyticsDispatcher: Analytics {

    /**
     * Backing list of all listeners; only setTrackers changes it.
     */
    private val trackers = mutableListOf<AnalyticsListener>()
    /**
     * These subsets are snapshots: at initialization trackers is empty, so every subset starts
     * empty and only reflects new listeners after filterTrackers runs.
     */
    private var screenTrackers = trackers.filterIsInstance<NodeVisitor>()
    private var ecommerceTrackers = trackers.filterIsInstance<QueryVisitor>()
    private var exceptionTrackers = trackers.filterIsInstance<ConfigVisitor>()
    private var urlTrackers = trackers.filterIsInstance<TextVisitor>()
    private var eventTrackers = trackers.filterIsInstance<ItemVisitor>()

    // Rebuilds the per-type tracker lists from the registered trackers
    private fun filterTrackers() {
        screenTrackers = trackers.filterIsInstance<NodeVisitor>()
        ecommerceTrackers = trackers.filterIsInstance<QueryVisitor>()
        exceptionTrackers = trackers.filterIsInstance<ConfigVisitor>()
        eventTrackers = trackers.filterIsInstance<ItemVisitor>()
        urlTrackers = trackers.filterIsInstance<TextVisitor>()
    }

    override fun trackScreenView(screenView: ScreenViewEvent) {
        Logger2.log("Tracking screenViewEvent: $screenView")
        screenTrackers.forEach { tracker -> tracker.visitNode(screenView) }
    }

    override fun trackEvent(event: AnalyticsEvent) {
        Logger2.log("Tracking event: $event")
        eventTrackers.forEach { tracker -> tracker.visitItem(event) }
    }

    override fun trackEcommerceEvent(ecommerceEvent: EcommerceEvent) {
        Logger2.log("Tracking ecommerce Event: $ecommerceEvent")
        ecommerceTrackers.forEach { tracker ->
            tracker.visitQuery(ecommerceEvent)
        }
    }

    override fun trackException(exception: ExceptionEvent) {
        Logger2.log("Tracking exception: $exception")
        exceptionTrackers.forEach { tracker -> tracker.visitConfig(exception) }
    }

    /**
     * trackUrl, trackLink and trackProgress all share the TextVisitor subset and, unlike the other
     * track methods, write no log line.
     */
    override fun trackUrl(url: String) {
        urlTrackers.forEach { tracker -> tracker.visitTitle(url) }
    }

    override fun trackLink(url: String) {
        urlTrackers.forEach { tracker -> tracker.visitLabel(url) }
    }

    override fun trackProgress(progress: Int) {
        urlTrackers.forEach { tracker -> tracker.visitCount(progress) }
    }

    override fun setTrackers(vararg tracker: AnalyticsListener) {
        // Order matters: the subsets are only rebuilt by the last step, so skipping it would keep
        // dispatching to the old listeners. With no arguments, every subset becomes empty and
        // track calls only log.
        trackers.clear()
        tracker.forEach {trackers.add(it)}
        filterTrackers()
    }
}
