package api;

import java.util.Map;

import kotlin.coroutines.Continuation;

/**
 * Every Object-returning method is a suspend call; its result comes back through the continuation.
 */
public interface AccountApi {

    Object getAccount(Continuation<Object> continuation);

    Object deleteAccount(Continuation<Object> continuation);

    Object refreshAccount(Continuation<Object> continuation);

    /**
     * Both the current and the new password are passed in as plain strings.
     */
    Object changePassword(String currentPassword, String newPassword,
                          Continuation<Object> continuation);

    Object getProfile(Continuation<Object> continuation);

    Object findAccount(String email, Continuation<Object> continuation);

    Object updateAccount(Map<String, Object> fields, Continuation<Object> continuation);

    Object logoutAccount(Continuation<Object> continuation);

    /**
     * acceptTerms is sent along with the credentials.
     */
    Object registerAccount(String email, String password, boolean acceptTerms,
                           Continuation<Object> continuation);

}
