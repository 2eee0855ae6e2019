package com.norsania.data.repositories

import api.AccountApi
import arrow.core.Either
import arrow.core.left
import arrow.core.raise.either
import arrow.core.right
import app.auth.CookieStorage
import app.auth3.AuthService as AuthApiDataSource
import app.errors.ApiError
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import mappers.LoginDataMapper
import app.model.LoginUserModel
import preferences.CartApi
import result.Result2

/**
 * Local storage comes from the CartApi-typed source, which handles both the account session and
 * the cart. Every operation is wrapped in withContext on the injected dispatcher, so callers may
 * invoke these from any coroutine context.
 */
class AuthRepositoryImpl(
    private val authLocalDataSource: CartApi,
    private val authApiDataSource: AuthApiDataSource,
    private val loginDataMapper: LoginDataMapper,
    private val cookieStorage: CookieStorage,
    private val dispatcher: CoroutineDispatcher,
) : AccountApi {

    /**
     * Retrieves the locally stored account.
     *
     * This operation is performed on the configured [dispatcher].
     *
     * @return The value returned by the local data source.
     */
    override suspend fun getAccount() = withContext(dispatcher) {
        authLocalDataSource.isFirstLaunch()
    }

    /**
     * Clears the locally stored session.
     *
     * The operation is executed on the configured [dispatcher].
     */
    override suspend fun deleteAccount() {
        return withContext(dispatcher) {
            // Its one caller is the onboarding's completion (OrderSyncUseCase): the first launch is
            // marked done (it wiped the stored credentials and the onboarding showed on every start).
            authLocalDataSource.markFirstLaunchDone()
        }
    }

    /**
     * Builds a [LoginUserModel] from the locally stored credentials.
     *
     * The entire operation is executed on the configured [dispatcher].
     *
     * If no credentials are stored or they cannot be mapped,
     * returns [ApiError.NotFoundError] on the left.
     *
     * @return An [Either] containing:
     * - Right with a [LoginUserModel] mapped from the local credentials.
     * - Left with [ApiError.NotFoundError] if no account can be obtained.
     */
    override suspend fun refreshAccount(): Either<ApiError, LoginUserModel> {
        return withContext(dispatcher) {
            val localCredentials = authLocalDataSource.getUserData()

            // A null result from the mapper collapses into the same NotFoundError as missing
            // credentials, so callers cannot tell the two cases apart.
            val localLoginUser =
                localCredentials?.let { loginDataMapper.map(it) }
                    ?.let { it.right() }

            localLoginUser ?: ApiError.NotFoundError.left()
        }
    }

    /**
     * Stores the given credentials locally.
     *
     * The operation is executed on the configured [dispatcher].
     *
     * @param email The email to store.
     * @param password The password to store.
     */
    override suspend fun changePassword(email: String, password: String) {
        return withContext(dispatcher) {
            authLocalDataSource.saveUserData(email, password)
        }
    }

    /**
     * Checks whether locally stored credentials exist.
     *
     * The method retrieves the local credentials and verifies that both
     * the email and password fields are non-empty.
     *
     * The operation is executed on the configured [dispatcher].
     *
     * @return `true` if non-empty email and password credentials exist locally;
     * `false` otherwise.
     */
    override suspend fun getProfile(): Boolean {
        return withContext(dispatcher) {
            val credentials =
                authLocalDataSource.getUserData()

            // Stored credentials with a blank email or password count as no session, even though a
            // record exists.
            val localSession =
                credentials != null &&
                    credentials.email.isNotEmpty() &&
                    credentials.password.isNotEmpty()

            localSession
        }
    }

    /**
     * Searches for an account through [AuthApiDataSource.findAccount].
     *
     * On success the operation returns [Either.Right] containing [Unit];
     * on failure the remote [Either.Left] is returned unchanged.
     *
     * The operation is executed on the configured dispatcher.
     *
     * @param id Value passed to the remote search.
     */
    override suspend fun findAccount(id: String): Either<ApiError, Unit> {
        return withContext(dispatcher) {
            // Only success versus failure is kept; the remote success payload is dropped in favour
            // of Unit.
            when (val result = authApiDataSource.fetchAccount(id)) {
                is Result2.Success -> Either.Right(Unit)
                is Result2.Failure -> Either.Left(result.error)
            }
        }
    }

    /**
     * Updates the user's account information with the provided set of fields.
     *
     * The operation is executed on the configured [dispatcher].
     *
     * @param data A [Map] where keys represent the field names to update and values
     * represent the new data to be applied.
     *
     * @return An [Either] containing the member key of the registered member on success,
     * or the remote [Either.Left] if the operation fails.
     */
    override suspend fun updateAccount(data: Map<String, String>): Either<ApiError, String> {
        return withContext(dispatcher) {
            // Only memberPk is taken from the remote response; every other field of the success
            // value is dropped.
            when (val result = authApiDataSource.register(data)) {
                is Result2.Success -> Either.Right(result.value.memberPk.orEmpty())
                is Result2.Failure -> Either.Left(result.error)
            }
        }
    }

    /**
     * Performs the logout operation.
     *
     * This method:
     * - Calls the remote authentication API to log out the user session.
     * - Clears locally stored cookies.
     * - Clears the local cart data.
     *
     * @return A right [Either] with [Unit] when the local cleanup completes.
     */
    override suspend fun logoutAccount(): Either<ApiError, Unit> {
        return withContext(dispatcher) {
            // The remote logout result is discarded, so a failed remote call never stops the local
            // cookie and cart cleanup below.
            authApiDataSource.logout()

            cookieStorage.clear()

            // The returned value reflects only the local cart clearing; a remote logout failure is
            // not surfaced to the caller.
            either<ApiError, Unit> {
                authLocalDataSource.clearUserData()
            }
        }
    }

    /**
     * Registers a new user account.
     *
     * Cookies are cleared before the remote registration is executed.
     *
     * - On success, the credentials returned by the remote call (falling back to the
     *   given ones) are stored locally and [Either.Right] with [Unit] is returned.
     * - On failure, the remote [Either.Left] is returned unchanged.
     *
     * @param email Email associated with the account.
     * @param password Password associated with the account.
     * @param remember Whether the session should be persisted for future use.
     */
    override suspend fun registerAccount(
        email: String, password: String, remember: Boolean
    ): Either<ApiError, Unit> = withContext(dispatcher) {
        // Cookies are cleared before the remote call, so any cookies present beforehand are gone
        // even when registration fails.
        cookieStorage.clear()
        authApiDataSource.login(email, password, remember).let { result ->
            when (result) {
                is Result2.Success -> {
                    val credentials = result.value
                    // A missing email or password in the remote member falls back to the argument.
                    val registeredEmail = credentials.email ?: email
                    val registeredPassword = credentials.password ?: password
                    // The credentials are persisted through changePassword, which switches to the
                    // same dispatcher again before saving them.
                    changePassword(registeredEmail, registeredPassword)
                    Either.Right(Unit)
                }

                is Result2.Failure -> Either.Left(result.error)
            }
        }
    }
}
