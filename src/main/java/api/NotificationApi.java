package api;

import java.util.List;

import app.errors.ApiError;
import app.notification.NotificationSetting;
import arrow.core.Either;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

/**
 * isEnabled is synchronous; the others suspend.
 */
public interface NotificationApi {

    boolean isEnabled();

    Object setEnabled(boolean enable, Continuation<? super Unit> continuation);

    /**
     * Marks the notifications with these ids as read.
     */
    Object markRead(List<NotificationSetting> ids, Continuation<? super Boolean> continuation);

    Object updateNotification(String key, boolean enable, Continuation<? super Either<ApiError, Unit>> continuation);

    Object getNotifications(Continuation<? super Either<ApiError, List<NotificationSetting>>> continuation);

    /**
     * scheduled and exact are two independent flags.
     */
    Object scheduleNotification(String message, boolean scheduled, boolean exact,
                                Continuation<? super Either<ApiError, Unit>> continuation);

    Object clearNotifications(Continuation<? super Either<ApiError, List<NotificationSetting>>> continuation);

}
