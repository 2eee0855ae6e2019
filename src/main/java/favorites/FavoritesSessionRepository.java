/*
 * Session contract: create, refresh and clear suspend, while isSessionValid checks a token
 * synchronously and getSessionState exposes a StateFlow.
 */
package favorites;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.StateFlow;

public interface FavoritesSessionRepository {
  Object clearSession(Continuation continuation);

  StateFlow getSessionState();

  boolean isSessionValid(String token);

  Object createSession(String token, Continuation continuation);

  Object refreshSession(String token, Continuation continuation);
}
