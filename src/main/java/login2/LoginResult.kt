package login2

import com.facebook.AccessToken
import com.facebook.AuthenticationToken

/**
 * The result of a login.
 *
 * @property accessToken The logged in user's access token.
 * @property authenticationToken The logged in user's authentication token, if any.
 * @property recentlyGrantedPermissions The permissions which were recently granted.
 * @property recentlyDeniedPermissions The permissions which were recently denied.
 */
data class LoginResult internal constructor(
        val accessToken: AccessToken,
        val authenticationToken: AuthenticationToken?,
        val recentlyGrantedPermissions: Set<String>,
        val recentlyDeniedPermissions: Set<String>)
