package preferences;

import kotlin.coroutines.Continuation;

/**
 * The stored uuid (app.notifications.push.UuidRepository) as suspend calls.
 */
public interface SearchApi {
    Object getUuid(Continuation<? super String> continuation);

    Object saveUuid(String uuid, Continuation continuation);
}
