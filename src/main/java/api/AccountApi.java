/*
 * Declares account operations in the Kotlin suspend-function style. Every method takes a
 * Continuation last and returns Object, which is either the finished value or the
 * coroutine-suspended marker. The Continuation's bound gives the real result type: some calls
 * yield a bare Boolean or Unit, and the rest an Arrow Either carrying ApiError on failure.
 */
package api;

import java.util.Map;

import app.errors.ApiError;
import app.model.LoginUserModel;
import arrow.core.Either;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface AccountApi {

    Object getAccount(Continuation<? super Boolean> continuation);

    Object deleteAccount(Continuation<? super Unit> continuation);

    Object refreshAccount(Continuation<? super Either<ApiError, LoginUserModel>> continuation);

    Object changePassword(String currentPassword, String newPassword,
                          Continuation<? super Unit> continuation);

    Object getProfile(Continuation<? super Boolean> continuation);

    Object findAccount(String email, Continuation<? super Either<ApiError, Unit>> continuation);

    /**
     * The fields map has String keys and String values, and success carries a String.
     */
    Object updateAccount(Map<String, String> fields, Continuation<? super Either<ApiError, String>> continuation);

    Object logoutAccount(Continuation<? super Either<ApiError, Unit>> continuation);

    Object registerAccount(String email, String password, boolean acceptTerms,
                           Continuation<? super Either<ApiError, Unit>> continuation);

}
