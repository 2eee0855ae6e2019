package api;

import java.util.List;

import kotlin.coroutines.Continuation;

/**
 * isEnabled is synchronous; the others suspend.
 */
public interface NotificationApi {

    boolean isEnabled();

    Object setEnabled(boolean enable, Continuation<Object> continuation);

    /**
     * Marks the notifications with these ids as read.
     */
    Object markRead(List<String> ids, Continuation<Object> continuation);

    Object updateNotification(String key, boolean enable, Continuation<Object> continuation);

    Object getNotifications(Continuation<Object> continuation);

    /**
     * scheduled and exact are two independent flags.
     */
    Object scheduleNotification(String message, boolean scheduled, boolean exact,
                                Continuation<Object> continuation);

    Object clearNotifications(Continuation<Object> continuation);

}
