/*
 * Sends member reads, edits, registration, status checks and logout to MemberApi through inherited
 * ApiResponseRepository helpers. updateMember alone uses executeForResult and reshapes its success
 * value, while the others return executeForData results unchanged.
 */
package app.auth3

import app.data.MemberApiDataSource
import app.member.api.MemberApi
import app.net.ApiResponseRepository
import result.Result2
import com.norsania.remote.model.member.EditMemberDataRemote

class MemberRepository(
  private val memberApi: MemberApi,
) : ApiResponseRepository(),
  MemberApiDataSource {
  // The response's result code is copied onto the returned member data.
  override suspend fun updateMember(values: Map<String, String?>): Result2<EditMemberDataRemote> {
    return when (
      val r = executeForResult {
        memberApi.updateMember(values)
      }
    ) {
      is Result2.Success -> Result2.Success(r.data.data.apply {
        // apply sets the field on the nested data object itself and returns that same instance,
        // which becomes the new Success value.
        resultCode = r.data.resultCode
      })

      is Result2.Failure -> r
    }
  }

  override suspend fun getMember() = executeForData { memberApi.getMember() }

  override suspend fun changeProfile(values: Map<String, String?>) =
    executeForData { memberApi.changeProfile(values) }

  /**
   * Unlike updateMember and changeProfile, this map's values are non-null Strings.
   */
  override suspend fun registerMember(values: Map<String, String>) =
    executeForData { memberApi.registerMember(values) }

  override suspend fun getMemberStatus() = executeForData { memberApi.getMemberStatus() }

  override suspend fun logout() = executeForData { memberApi.logout() }
}
