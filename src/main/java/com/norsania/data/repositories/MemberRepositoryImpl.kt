/*
 * Implements ContractApi by joining a remote member data source with a local store that holds one
 * member record, and runs each method's work on the injected dispatcher. Remote calls return
 * Result2 values, which the private toEither turns into Either so steps can be chained and stop at
 * the first error. Server error codes are rewritten through memberValidator. Several flows save
 * the member locally first and then read it back through getContractStatus, so the save must come
 * before that read.
 */
package com.norsania.data.repositories

import arrow.core.Either
import arrow.core.flatMap
import arrow.core.left
import arrow.core.raise.either
import arrow.core.right
import com.norsania.data.mapper.member.MemberDataRequestMapper
import com.norsania.data.mapper.member.MemberMapper
import com.norsania.remote.model.member.MemberDeliveryDataRemote
import com.norsania.remote.model.member.MemberRemote
import app.address.mapper.MemberAddressMapper
import app.torrotia.errors.ErrorMapper
import app.data.DataSource
import app.errors.ApiError
import api.AccountApi
import api.ContractApi
import app.data.MemberApiDataSource
import preferences.ShippingApi
import member2.BasicBasket
import member2.Member
import member2.MemberDataRequest
import member2.MemberUnsubscribeReason
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CoroutineDispatcher
import result.Result2

class MemberRepositoryImpl(
    private val apiDataSource: MemberApiDataSource,
    private val localDataSource: ShippingApi,
    private val memberAddressRepository: DataSource,
    private val authRepository: AccountApi,
    private val memberMapper: MemberMapper,
    private val memberAddressMapper: MemberAddressMapper,
    private val memberDataRequestMapper: MemberDataRequestMapper,
    private val memberValidator: ErrorMapper,
    private val dispatcher: CoroutineDispatcher
) : ContractApi {

    /**
     * Removes the stored member, so getContractStatus returns NotFoundError until a member is
     * saved again.
     */
    override suspend fun getContracts() {
        withContext(dispatcher) {
            localDataSource.clearMember()
        }
    }

    override suspend fun signContract(member: MemberDataRequest): Either<ApiError, String> =
        withContext(dispatcher) {
            // A successful response can still carry field errors; these become a Left through
            // mapFieldErrors, and otherwise a null resultCode is returned as an empty string.
            apiDataSource.updateMember(memberDataRequestMapper.toFormParams(member)).toEither()
                .flatMap { editData ->
                    if (editData.errors.isNotEmpty()) {
                        memberValidator.mapFieldErrors(editData.errors).left()
                    } else {
                        editData.resultCode.orEmpty().right()
                    }
                }
                .mapLeft {
                    // Only ErrorCodeError values are remapped, with each code turned into a
                    // string; any other error passes through unchanged.
                    if (it is ApiError.ErrorCodeError) memberValidator.mapErrors(it.errors.map(Any::toString)) else it
                }
        }

    /**
     * A missing stored record is reported as NotFoundError instead of null.
     */
    override suspend fun getContractStatus(): Either<ApiError, Member> =
        withContext(dispatcher) {
            localDataSource.getMember()
                ?.let(memberMapper::map)
                ?.right()
                ?: ApiError.NotFoundError.left()
        }

    override suspend fun cancelContract(): Either<ApiError, BasicBasket> =
        withContext(dispatcher) {
            // Missing headerOrderData in the status response gives NotFoundError, while a failed
            // request keeps its own error.
            apiDataSource.getMemberStatus().toEither().flatMap { header ->
                header.headerOrderData
                    ?.let(memberMapper::toHeaderOrder)
                    ?.right()
                    ?: ApiError.NotFoundError.left()
            }
        }

    override suspend fun updateContract(member: MemberDataRequest): Either<ApiError, Unit> =
        withContext(dispatcher) {
            apiDataSource.changeProfile(memberDataRequestMapper.toFormParams(member)).toEither()
                .mapLeft {
                    // An ErrorCodeError with an empty code list is passed through as it is, not
                    // remapped.
                    if (it is ApiError.ErrorCodeError && it.errors.isNotEmpty()) {
                        memberValidator.mapErrors(it.errors.map(Any::toString))
                    } else {
                        it
                    }
                }
                .map { }
        }

    override suspend fun renewContract(unsubscribe: MemberUnsubscribeReason) =
        withContext(dispatcher) {
            // Returns the data source's result as it is, without the toEither conversion or error
            // remapping.
            apiDataSource.registerMember(memberMapper.buildUnsubscribeParams(unsubscribe))
        }

    override suspend fun getContractHistory(): Either<ApiError, Member> =
        withContext(dispatcher) {
            // Inside either, each bind returns the first Left as the block's result and skips the
            // remaining steps.
            either {
                val memberData = apiDataSource.getMember().toEither().bind()
                val member = memberData.member
                // Each remote address goes through its request form, carrying its own isDefault
                // flag, before it becomes a model.
                val addresses = memberData.memberAddresses
                    .map { memberAddressMapper.toMemberAddressModel(memberAddressMapper.toAddressRequestFromRemote(it, it.isDefault)) }
                // Stores the member locally; a failed store ends the block here
                storeMember(member).bind()
                // The address save and the password change are not bound, so they cannot end the
                // block the way the fetch and storeMember can.
                memberAddressRepository.saveAll(addresses)
                authRepository.changePassword(
                    member.email.orEmpty(),
                    member.password.orEmpty()
                )
                // The result is the member as read back from local storage after the save.
                getContractStatus().bind()
            }
        }

    override suspend fun getContractTerms(): Either<ApiError, Member> =
        withContext(dispatcher) {
            // A failed request returns its Left directly; on success the delivery zone is written
            // before the stored member is read.
            apiDataSource.logout().toEither().flatMap { data ->
                storeDeliveryZone(data)
                getContractStatus()
            }
        }

    // Stores the member locally together with the channels sent in the header
    suspend fun storeMember(member: MemberRemote): Either<ApiError, Member> =
        withContext(dispatcher) {
            either {
                // This second remote call supplies the channels, and if it fails nothing is saved.
                val header = apiDataSource.getMemberStatus().toEither().bind()
                // When the header has no member data, the member is saved with an empty channel
                // list.
                val channels = header.headerMemberData?.memberChannels ?: emptyList()
                val entity = memberMapper.toMemberModel(member, channels)
                localDataSource.saveMember(entity)
                getContractStatus().bind()
            }
        }

    suspend fun storeDeliveryZone(remote: MemberDeliveryDataRemote) {
        withContext(dispatcher) {
            // Only changes an existing stored member; with none stored, nothing is written and a
            // null zone is saved as an empty string.
            localDataSource.getMember()?.let {
                localDataSource.saveMember(
                    it.copy(
                        lastDeliveryZone = remote.lastDeliveryZone.orEmpty(),
                    )
                )
            }
        }
    }

    /**
     * The first branch of fold becomes Right and the second becomes Left.
     */
    private fun <T> Result2<T>.toEither(): Either<ApiError, T> = fold({ it.right() }, { it.left() })
}
