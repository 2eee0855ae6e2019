/*
 * Declares the suspending backend calls for the member's personal data: reading it, editing it,
 * registering, the header status and logout, each answer wrapped in Result2.
 */
package app.data

import com.norsania.remote.model.member.EditMemberDataRemote
import com.norsania.remote.model.member.HeaderDataRemote
import com.norsania.remote.model.member.MemberDeliveryDataRemote
import com.norsania.remote.model.member.MemberDataRemote
import com.norsania.remote.model.member.MemberRegisterRemote
import result.Result2

/**
 * The member's personal data on the backend (app.auth3.MemberRepository).
 */
interface MemberApiDataSource {
    /**
     * Takes a field map whose values may be null, as changeProfile does, and both answer with the
     * same edit type.
     */
    suspend fun updateMember(values: Map<String, String?>): Result2<EditMemberDataRemote>

    suspend fun getMember(): Result2<MemberDataRemote>

    suspend fun changeProfile(values: Map<String, String?>): Result2<EditMemberDataRemote>

    /**
     * Unlike the edit calls, registration takes a map with non-null values.
     */
    suspend fun registerMember(values: Map<String, String>): Result2<MemberRegisterRemote>

    /**
     * The status comes back as header data.
     */
    suspend fun getMemberStatus(): Result2<HeaderDataRemote>

    suspend fun logout(): Result2<MemberDeliveryDataRemote>
}
