package app.data.repository

import app.dao.MemberDao
import app.domain.repository.MemberRepository
import entity.MemberEntity

/**
 * Implementation of MemberRepository backed by [MemberDao]
 */
class MemberRepositoryImpl(private val memberDao: MemberDao) : MemberRepository {
    /**
     * Every member call goes directly to the DAO without any filtering or validation.
     */
    override suspend fun saveMember(member: MemberEntity) = memberDao.saveMember(member)

    override suspend fun loadMember() = memberDao.loadMember()

    override suspend fun deleteMembers() = memberDao.deleteMembers()
}
