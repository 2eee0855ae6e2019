/*
 * Credential storage: load, delete and save are Kotlin suspend functions returning through the
 * continuation.
 */
package app.remote.api2;

import entity.CredentialsEntity;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface CredentialsRepository {
  Object loadCredentials(Continuation<? super CredentialsEntity> continuation);

  Object deleteCredentials(Continuation<? super Unit> continuation);

  Object saveCredentials(CredentialsEntity credentialsEntity, Continuation<? super Unit> continuation);

  /**
   * Unlike the others, this one returns synchronously.
   */
  CredentialsEntity observeCredentials();
}
