/*
 * User account operations written against raw types: each Object-returning method is a Kotlin
 * suspend function that takes an untyped Continuation. Two methods return Flow streams instead.
 * None of the raw Continuation, List or Flow types carries its element or result type, so callers
 * must cast.
 */
package app.remote.api2;

import app.payment.model.PaymentType;
import java.util.List;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public interface UserService {
  Object signIn(String token, Continuation continuation);

  Object deleteAccount(Continuation continuation);

  Object updateChannels(List channels, Continuation continuation);

  Object fetchUserProfile(Continuation continuation);

  Object setPaymentType(PaymentType paymentType, Continuation continuation);

  Object changePassword(String password, Continuation continuation);

  Flow getUserState();

  Object clearUser(Continuation continuation);

  Object updatePreferences(List preferences, Continuation continuation);

  Flow getUserFlow();

  Object refreshUser(Continuation continuation);

  Object updateSubscription(String id, boolean enabled, Continuation continuation);

  Object signOut(Continuation continuation);
}
