package app.remote.api2;

import entity.CredentialsEntity;
import kotlin.coroutines.Continuation;

public interface CredentialsRepository {
  Object loadCredentials(Continuation continuation);

  Object clearCredentials(Continuation continuation);

  Object saveCredentials(CredentialsEntity credentialsEntity, Continuation continuation);

  /**
   * The only synchronous member; it returns the entity without suspending.
   */
  CredentialsEntity getOrderSource();
}
