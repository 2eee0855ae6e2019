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
     * Forwards the notifications data source, push state updater, flag API, contract API, settings mapper
     * and dispatcher in order. The NotificationApi returned must be non-null.
     */
    public static final NotificationApi provide(RepositoryModule module, NotificationsApiDatasource notificationsApiDatasource, PushStateUpdater pushStateUpdater, FlagApi flagApi, ContractApi memberApi, NotificationsSettingsMapper notificationsSettingsMapper, MainDispatcher mainDispatcher) {
        return Preconditions.checkNotNullFromProvides(module.provideNotificationsRepository(notificationsApiDatasource, pushStateUpdater, flagApi, memberApi, notificationsSettingsMapper, mainDispatcher));
    }
}
