/*
 * Callback that receives a general AnalyticsEvent through a single method.
 */
package app.visitor;

import app.analytics2.AnalyticsEvent;

public interface ItemVisitor {
    void visitItem(AnalyticsEvent analyticsEvent);
}
