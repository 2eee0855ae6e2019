package app.tracking4

/**
 * A tracker registered with the analytics dispatcher. Which events reach it follows from the
 * visitor interfaces (app.visitor) it also implements.
 */
interface AnalyticsListener
