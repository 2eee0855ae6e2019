/*
 * Builds the AdjustTracker by handing the Adjust SDK instance, member counter and orders use case
 * to TrackingModule.provideAdjustTracker; a null return makes Preconditions throw a
 * NullPointerException.
 */
package app.di2;

import analytics.adjust.AdjustTracker;
import com.adjust.sdk.AdjustInstance;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import app.member.MemberCounter;
import app.criteo.LoadOrdersUseCase;

public abstract class ProvideAdjustTracker implements Factory {

    public static final AdjustTracker provide(TrackingModule module, AdjustInstance instance, MemberCounter memberCreatedCounter, LoadOrdersUseCase ordersUseCase) {
        return Preconditions.checkNotNullFromProvides(module.provideAdjustTracker(instance, memberCreatedCounter, ordersUseCase));
    }
}
