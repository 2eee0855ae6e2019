/*
 * Fetches a JWT from JwtApi through the inherited CallExecutor execute helper.
 */
package app.auth3

import app.api.JwtApi
import app.data.JwtDataSource
import app.net.CallExecutor

class JwtRepository(
  private val jwtApi: JwtApi,
) : CallExecutor(),
  JwtDataSource {
  override suspend fun getJwt() = execute { jwtApi.getJwt() }
}
