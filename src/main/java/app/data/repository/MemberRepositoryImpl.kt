/*
 * Forwards saving, loading and deleting of member entities to MemberDao; loadMember returns
 * whatever getAll returns, and deleteMembers clears through deleteAll.
 */
package app.data.repository

import app.dao.MemberDao
import app.remote.api2.MemberRepository
import entity.MemberEntity

/**
 * Implementation of MemberRepository backed by [MemberDao]
 */
class MemberRepositoryImpl(private val memberDao: MemberDao) : MemberRepository {
    override suspend fun saveMember(member: MemberEntity) = memberDao.insertMember(member)

    override suspend fun loadMember() = memberDao.getAll()

    override suspend fun deleteMembers() = memberDao.deleteAll()
}
