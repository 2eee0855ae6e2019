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
    void addItems(AnalyticsListener... items);

    void handleAction(ScreenViewEvent action);

    void handleFooter(EcommerceEvent footer);

    void handleHeader(AnalyticsEvent header);

    void handleSection(ExceptionEvent section);

    void setCount(int count);

    void setSubtitle(String subtitle);

    void setTitle(String title);
}
