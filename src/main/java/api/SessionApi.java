package api;

import kotlin.coroutines.Continuation;

/**
 * isLoggedIn and isExpired answer synchronously; all the other methods suspend.
 */
public interface SessionApi {

    Object getSession(Continuation<Object> continuation);

    /**
     * A plain boolean, so it can be checked without a coroutine.
     */
    boolean isLoggedIn();

    Object startSession(Continuation<Object> continuation);

    Object endSession(Continuation<Object> continuation);

    Object renewSession(Continuation<Object> continuation);

    boolean isExpired();

    Object getSessionInfo(Continuation<Object> continuation);

    Object clearSession(Continuation<Object> continuation);

    Object checkSession(Continuation<Object> continuation);

    Object pingSession(Continuation<Object> continuation);

    Object resumeSession(Continuation<Object> continuation);

}
