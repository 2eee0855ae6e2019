/*
 * Wraps a third-party auth data source behind the ContactApi interface. Each of its three
 * operations switches to the injected dispatcher, calls one data-source method and, on success,
 * maps the remote member through the mapper into an app-level ThirdPartyMember. A failure from the
 * data source is passed back as it is. No state is kept between calls, so the methods can be
 * called in any order.
 */
package com.norsania.data.repositories

import api.ContactApi
import app.model.ThirdPartyMember
import com.norsania.remote.model.thirdparty.ThirdPartyMemberRemote
import result.Result2 as Result
import datasource.ThirdPartyAuthDataSource
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import mappers.ThirdPartyMemberMapper

class ThirdPartyMemberRepositoryImpl(
    private val thirdPartyAuthDataSource: ThirdPartyAuthDataSource,
    private val thirdPartyMemberMapper: ThirdPartyMemberMapper,
    private val dispatcher: CoroutineDispatcher
) : ContactApi {

    /**
     * Forwards phone and id to linkThirdPartyAccount, not to any contact-editing call, and wraps
     * the mapped member in a fresh Success.
     */
    override suspend fun editContact(phone: String, id: String): Result<ThirdPartyMember> =
        withContext(dispatcher) {
            when (val result = thirdPartyAuthDataSource.linkThirdPartyAccount(phone, id)) {
                is Result.Success -> {
                    // The cast expects a success to carry a ThirdPartyMemberRemote; any other
                    // payload type throws ClassCastException here.
                    Result.Success(thirdPartyMemberMapper.map(result.data as ThirdPartyMemberRemote))
                }
                is Result.Failure -> {
                    result
                }
            }
        }

    override suspend fun hideContact(phone: String, id: String): Result<ThirdPartyMember> =
        withContext(dispatcher) {
            // Same shape as editContact, but it reads through getThirdPartyMember with the same
            // two arguments.
            when (val result = thirdPartyAuthDataSource.getThirdPartyMember(phone, id)) {
                is Result.Success -> {
                    Result.Success(thirdPartyMemberMapper.map(result.data as ThirdPartyMemberRemote))
                }
                is Result.Failure -> {
                    result
                }
            }
        }

    override suspend fun createContact(
        firstName: String,
        lastName: String,
        email: String,
        phone: String
    ): Result<ThirdPartyMember> = withContext(dispatcher) {
        // The four fields go to loginWithCredentials in the order they arrive.
        when (val result = thirdPartyAuthDataSource.loginWithCredentials(firstName, lastName, email, phone)) {
            is Result.Success -> {
                Result.Success(thirdPartyMemberMapper.map(result.data as ThirdPartyMemberRemote))
            }
            is Result.Failure -> {
                result
            }
        }
    }
}
