package preferences;

import entity.CredentialsEntity;
import kotlin.coroutines.Continuation;

/**
 * The stored credentials and the first-launch flag, as Kotlin suspend functions seen from Java.
 */
public interface CartApi {
    CredentialsEntity getUserData();

    /**
     * Suspend-style methods take a Continuation and return an Object holding either the result or
     * a suspension marker.
     */
    Object isFirstLaunch(Continuation continuation);

    Object clearUserData(Continuation continuation);

    Object markFirstLaunchDone(Continuation continuation);

    Object saveUserData(String email, String password, Continuation continuation);

    Object deleteAllUserData(Continuation continuation);
}
