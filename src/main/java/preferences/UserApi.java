package preferences;

import kotlin.coroutines.Continuation;

/**
 * User session operations as suspend calls.
 */
public interface UserApi {
    Object fetchUser(Continuation continuation);

    Object login(String credential, Continuation continuation);

    Object logout(Continuation continuation);

    Object resetPassword(String email, Continuation continuation);
}
