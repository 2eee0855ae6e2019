package app.remote.api2;

import entity.MemberEntity;
import kotlin.coroutines.Continuation;

/**
 * All three calls suspend and take the Continuation as the last argument.
 */
public interface MemberRepository {
  Object fetchMember(Continuation continuation);

  Object saveMember(MemberEntity memberEntity, Continuation continuation);

  Object clearMember(Continuation continuation);
}
