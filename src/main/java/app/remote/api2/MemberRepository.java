/*
 * Suspend-style storage for one MemberEntity: load, save, or delete all members.
 */
package app.remote.api2;

import entity.MemberEntity;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface MemberRepository {
  Object loadMember(Continuation<? super MemberEntity> continuation);

  Object saveMember(MemberEntity memberEntity, Continuation<? super Unit> continuation);

  Object deleteMembers(Continuation<? super Unit> continuation);
}
