package preferences;

import kotlin.coroutines.Continuation;

/**
 * areNotificationsEnabled reads synchronously, while setPushEnabled is a suspend call.
 */
public interface FlagApi {
    boolean areNotificationsEnabled();

    Object setPushEnabled(boolean enabled, Continuation<? super Boolean> continuation);
}
