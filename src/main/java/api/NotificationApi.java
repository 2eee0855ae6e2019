/*
 * Mixes a synchronous isEnabled flag read with suspend-style calls. setEnabled and markRead resume
 * with bare values, while the rest wrap their results in Result2. The settings come as
 * NotificationSetting lists, both when fetched and when cleared.
 */
package api;

import java.util.List;

import app.notification.NotificationSetting;
import kotlin.Unit;
import result.Result2;

import kotlin.coroutines.Continuation;

public interface NotificationApi {

    boolean isEnabled();

    Object setEnabled(boolean enable, Continuation<? super Unit> continuation);

    /**
     * Syncs these push settings.
     */
    Object markRead(List<NotificationSetting> ids, Continuation<? super Boolean> continuation);

    Object updateNotification(String key, boolean enable, Continuation<? super Result2<Unit>> continuation);

    Object getNotifications(Continuation<? super Result2<List<NotificationSetting>>> continuation);

    /**
     * After the message, the flags come in the order scheduled, then exact.
     */
    Object scheduleNotification(String message, boolean scheduled, boolean exact,
                                Continuation<? super Result2<Unit>> continuation);

    Object clearNotifications(Continuation<? super Result2<List<NotificationSetting>>> continuation);

}
