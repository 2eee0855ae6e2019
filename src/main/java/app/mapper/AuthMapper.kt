/*
 * Converts stored authorization token rows to Auth and back, field by field. The raw JWT string is
 * what gets stored, and reading rebuilds Auth by parsing that string again through Auth.parseJwt.
 */
package app.mapper

import app.database.DatabaseAuthorizationToken
import com.salesforce.android.smi.network.data.domain.auth.Auth

internal object AuthMapper {

    fun toAuth(input: DatabaseAuthorizationToken): Auth {
        return Auth.parseJwt(
            jwt = input.jwt,
            refreshToken = input.refreshToken,
            lastEventId = input.lastEventId,
            isAuthenticated = input.isAuthenticated
        )
    }

    fun fromAuth(input: Auth): DatabaseAuthorizationToken {
        return DatabaseAuthorizationToken(
            jwt = input.rawJwt,
            refreshToken = input.refreshToken,
            lastEventId = input.lastEventId,
            isAuthenticated = input.isAuthenticated
        )
    }
}
