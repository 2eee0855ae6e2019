/*
 * Supplies the target tracker by forwarding the member counter, environment variable fetcher,
 * version API and main dispatcher to the TrackingModule in that order; Preconditions throws a
 * NullPointerException if null comes back.
 */
package app.di2;

import api.VersionApi;
import dispatch.MainDispatcher;
import app.adobe.EnvVarFetcherJ;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import app.member.MemberCounter;
import app.adobe.target.AdobeTargetTracker;

public abstract class ProvideEventLogger implements Factory {

    public static final AdobeTargetTracker provide(TrackingModule module, MemberCounter memberCreatedCounter, EnvVarFetcherJ envVarFetcher, VersionApi versionApi, MainDispatcher mainDispatcher) {
        return Preconditions.checkNotNullFromProvides(module.provideAdobeTargetTracker(memberCreatedCounter, envVarFetcher, versionApi, mainDispatcher));
    }
}
