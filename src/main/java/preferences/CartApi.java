package preferences;

import entity.CredentialsEntity;
import kotlin.Unit;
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
    Object isFirstLaunch(Continuation<? super Boolean> continuation);

    Object clearUserData(Continuation<? super Unit> continuation);

    Object markFirstLaunchDone(Continuation<? super Unit> continuation);

    Object saveUserData(String email, String password, Continuation<? super Unit> continuation);

    Object deleteAllUserData(Continuation<? super Unit> continuation);
}
