package api;

import kotlin.coroutines.Continuation;

/**
 * Suspend-style calls.
 */
public interface ProfileApi {

    Object getAvatar(Continuation<Object> continuation);

    Object getProfile(Continuation<Object> continuation);

    Object updateProfile(Continuation<Object> continuation);

    /**
     * Takes the nickname to check.
     */
    Object checkNickname(String nickname, Continuation<Object> continuation);

}
