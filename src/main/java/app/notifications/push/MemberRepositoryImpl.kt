/*
 * Forwards member storage calls to the member data source unchanged, and getMember returns
 * whatever loadMember gives.
 */
package app.notifications.push

import app.remote.api2.MemberRepository
import entity.MemberEntity
import preferences.ShippingApi

internal class MemberRepositoryImpl(
    private val memberDBDataSource: MemberRepository
) : ShippingApi {
    override suspend fun clearMember() {
        memberDBDataSource.deleteMembers()
    }

    override suspend fun saveMember(member: MemberEntity) {
        memberDBDataSource.saveMember(member)
    }

    override suspend fun getMember() = memberDBDataSource.loadMember()

}
