package analytics.tracking;

import app.analytics2.AnalyticsEvent;
import app.analytics2.EcommerceEvent;
import app.analytics2.ExceptionEvent;
import app.analytics2.ScreenViewEvent;
import app.tracking4.AnalyticsListener;

/**
 * Each handler takes one event type; addItems accepts any number of listeners, including none.
 */
public interface Analytics {
    void setTrackers(AnalyticsListener... items);

    void trackScreenView(ScreenViewEvent action);

    void trackEcommerceEvent(EcommerceEvent footer);

    void trackEvent(AnalyticsEvent header);

    /** What the Kotlin screens call to send an analytics event: the same as trackEvent. */
    default void track(AnalyticsEvent event) {
        trackEvent(event);
    }

    void trackException(ExceptionEvent section);

    void trackProgress(int count);

    void trackLink(String subtitle);

    void trackUrl(String title);
}
