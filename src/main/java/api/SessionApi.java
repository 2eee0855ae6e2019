/*
 * Mixes two synchronous boolean checks, isLoggedIn and isExpired, with suspend calls. Most of
 * those resume with Result2 (a Boolean, an Integer for checkSession, a String for endSession), and
 * clearSession resumes with bare Unit.
 */
package api;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import result.Result2;

public interface SessionApi {

    Object getSession(Continuation<? super Result2<Boolean>> continuation);

    boolean isLoggedIn();

    Object startSession(Continuation<? super Result2<Boolean>> continuation);

    Object endSession(Continuation<? super Result2<String>> continuation);

    Object renewSession(Continuation<? super Result2<Boolean>> continuation);

    boolean isExpired();

    Object getSessionInfo(Continuation<? super Result2<Boolean>> continuation);

    Object clearSession(Continuation<? super Unit> continuation);

    Object checkSession(Continuation<? super Result2<Integer>> continuation);

    Object pingSession(Continuation<? super Result2<Boolean>> continuation);

    Object resumeSession(Continuation<? super Result2<Boolean>> continuation);

}
