/*
 * Turns third-party account API calls into Result2 values for the data source interface. Each
 * method hands its API call to the inherited executeForData. On success it pulls the member out of
 * the returned account and fails with ApiError.NotFoundError when there is none. Failures from
 * executeForData pass through unchanged. Linking also reads the response's message code to pick
 * account errors, and member lookup rewrites NotFoundError as AccountBlockedError. The class keeps
 * no state beyond the API it is given.
 */
package app.auth3

import auth.ThirdPartyAuthApi
import datasource.ThirdPartyAuthDataSource
import app.errors.AccountError
import app.errors.ApiError
import app.net.ApiResponseRepository
import result.Result2
import result.ResultFactory

class ThirdPartyAuthRepository(
    private val thirdPartyAuthApi: ThirdPartyAuthApi,
) : ApiResponseRepository(), ThirdPartyAuthDataSource {

    companion object {

    }

    override suspend fun linkThirdPartyAccount(
        token: String,
        info: String,
    ): Result2<@JvmSuppressWildcards Any> {
        return when (val result = executeForData {
            thirdPartyAuthApi.linkAccount(
                token,
                info,
            )
        }) {
            is Result2.Success -> {
                val userAccount = result.data
                val thirdPartyMember = userAccount.member
                val thirdPartyMessage = userAccount.message
                // A null message or null code becomes an empty string, which matches neither check
                // below and falls to the else branch.
                val messageDetailCode = thirdPartyMessage?.code.orEmpty()
                // The message code tells why the account could not be linked
                when {
                    // This check runs before the 200_002 check, so a code holding both substrings
                    // gives the email-match error. Because it tests with contains, other text may
                    // surround the code. The email falls back to empty when the member or its
                    // email is null.
                    messageDetailCode.contains("200_003") -> {
                        val email = thirdPartyMember?.email.orEmpty()
                        ResultFactory.failure(AccountError.AccountEmailMatchError(email = email))
                    }
                    messageDetailCode.contains("200_002") -> {
                        ResultFactory.failure(AccountError.AccountUnknownError)
                    }
                    else -> {
                        // With no matching code the member is the result. A success with no member
                        // becomes NotFoundError, which callers see unchanged here, unlike in the
                        // member lookup below.
                        if (thirdPartyMember != null) {
                            ResultFactory.success(thirdPartyMember)
                        } else {
                            ResultFactory.failure(ApiError.NotFoundError)
                        }
                    }
                }
            }
            is Result2.Failure -> {
                result
            }
        }
    }

    /**
     * Unlike linking, a missing member here ends up as AccountBlockedError rather than
     * NotFoundError.
     */
    override suspend fun getThirdPartyMember(
        email: String,
        password: String,
    ): Result2<@JvmSuppressWildcards Any> {
        val memberResult = when (val result = executeForData {
            thirdPartyAuthApi.getMember(
                email,
                password,
            )
        }) {
            is Result2.Success -> {
                val userAccount = result.data
                val thirdPartyMember = userAccount.member
                if (thirdPartyMember != null) {
                    ResultFactory.success(thirdPartyMember)
                } else {
                    ResultFactory.failure(ApiError.NotFoundError)
                }
            }
            is Result2.Failure -> {
                result
            }
        }
        // A missing member is reported as an account error
        return when (memberResult) {
            is Result2.Failure -> {
                val error = memberResult.error
                // Any NotFoundError is rewritten, whether it came from the missing-member branch
                // above or from executeForData itself; every other error passes through as it is.
                Result2.Failure(if (error is ApiError.NotFoundError) AccountError.AccountBlockedError else error)
            }
            is Result2.Success -> {
                Result2.Success(memberResult.data)
            }
        }
    }

    override suspend fun loginWithCredentials(
        action: String,
        loginToken: String,
        email: String,
        password: String,
    ): Result2<@JvmSuppressWildcards Any> {
        return when (val result = executeForData {
            // Only non-empty arguments become payload keys, so blank values are left out rather
            // than sent. For example, an empty token with an email and a password gives a map
            // holding just email and password, and all three empty sends an empty map.
            val payload = mutableMapOf<String, String>()
            if (loginToken.isNotEmpty()) {
                payload["token"] = loginToken
            }
            if (email.isNotEmpty()) {
                payload["email"] = email
            }
            if (password.isNotEmpty()) {
                payload["password"] = password
            }
            thirdPartyAuthApi.login(
                action,
                payload,
            )
        }) {
            is Result2.Success -> {
                val userAccount = result.data
                val thirdPartyMember = userAccount.member
                if (thirdPartyMember != null) {
                    ResultFactory.success(thirdPartyMember)
                } else {
                    ResultFactory.failure(ApiError.NotFoundError)
                }
            }
            is Result2.Failure -> {
                result
            }
        }
    }
}
