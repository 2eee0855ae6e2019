/*
 * Exposes one injected AnalyticsTracker to Hilt's singleton component under two interfaces, so
 * anything asking for a SelectionListener or a MessageView receives that same tracker instance.
 */
package analytics.di

import app.tracking3.AnalyticsTracker
import app.tracking3.MessageView
import app.tracking3.SelectionListener
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
class TrackingProvider {

    @Provides
    fun provideSearchTracking(analyticsTracker: AnalyticsTracker) : SelectionListener {
        return analyticsTracker
    }

    @Provides
    fun provideAnalytics(analyticsTracker: AnalyticsTracker) : MessageView {
        return analyticsTracker
    }

}
