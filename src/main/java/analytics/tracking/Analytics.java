package analytics.tracking;

import app.analytics2.AnalyticsEvent;
import app.analytics2.EcommerceEvent;
import app.analytics2.ExceptionEvent;
import app.analytics2.ScreenViewEvent;
import app.tracking4.AnalyticsListener;

/**
 * Each handler takes one event type; setTrackers accepts any number of listeners, including none.
 */
public interface Analytics {
    void setTrackers(AnalyticsListener... trackers);

    void trackScreenView(ScreenViewEvent screenView);

    void trackEcommerceEvent(EcommerceEvent ecommerceEvent);

    void trackEvent(AnalyticsEvent event);

    /** What the Kotlin screens call to send an analytics event: the same as trackEvent. */
    default void track(AnalyticsEvent event) {
        trackEvent(event);
    }

    void trackException(ExceptionEvent exception);

    void trackProgress(int progress);

    void trackLink(String url);

    void trackUrl(String url);
}
