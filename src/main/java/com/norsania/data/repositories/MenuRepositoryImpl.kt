/*
 * sendFeedback fetches the menu for a member, maps each item with MenuMapper and turns the Result
 * into an Either, with the error on the left.
 */
package com.norsania.data.repositories

import api.FeedbackApi
import arrow.core.Either
import result.Result2 as Result
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import mappers.MenuMapper
import member2.Member
import app.datasource.MenuDataSource as MenuApiDataSource

class MenuRepositoryImpl(
    private val menuApiDataSource: MenuApiDataSource,
    private val menuMapper: MenuMapper,
    private val dispatcher: CoroutineDispatcher,
) : FeedbackApi {

    override suspend fun sendFeedback(member: Member) = withContext(dispatcher) {
        when (val result = menuApiDataSource.fetchMenu(
            params = buildQueryParams(member),
        )) {
            is Result.Success -> Either.Right(result.data.map(menuMapper::map))
            is Result.Failure -> Either.Left(result.error)
        }
    }

    /**
     * zone=private is always sent. The abtest key, with an empty value, is added only when the
     * member's channels contain "64".
     */
    private fun buildQueryParams(member: Member): Map<String, String> = mutableMapOf<String, String>().apply {
        put("zone", "private")
        if (member.channels.contains(CHANNEL_ABTEST)) {
            put("abtest", "")
        }
    }

    companion object {
        private const val CHANNEL_ABTEST = "64"
    }
}
