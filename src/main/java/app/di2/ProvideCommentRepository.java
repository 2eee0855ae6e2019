package app.di2;

import api.ContractApi;
import api.NotificationApi;
import notifications.PushStateUpdater;
import datasource.NotificationsApiDatasource;
import dispatch.MainDispatcher;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import mappers.NotificationsSettingsMapper;
import preferences.FlagApi;

public abstract class ProvideCommentRepository implements Factory {

    /**
     * Forwards the comment data source, countdown helper, flag API, contract API, comment mapper
     * and dispatcher in order. The NotificationApi returned must be non-null.
     */
    public static final NotificationApi provide(RepositoryModule module, NotificationsApiDatasource commentApiDataSource, PushStateUpdater basketRemoteConfigDataSource, FlagApi flagsInitializer, ContractApi memberApi, NotificationsSettingsMapper commentMapper, MainDispatcher mainDispatcher) {
        return Preconditions.checkNotNullFromProvides(module.provideNotificationsRepository(commentApiDataSource, basketRemoteConfigDataSource, flagsInitializer, memberApi, commentMapper, mainDispatcher));
    }
}
