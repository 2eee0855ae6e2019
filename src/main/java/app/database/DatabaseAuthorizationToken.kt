/*
 * Holds a JWT with its refresh token, last event id and authentication flag.
 */
package app.database

data class DatabaseAuthorizationToken(val jwt: String,
                                      val refreshToken: String,
                                      val lastEventId: String,
                                      val isAuthenticated: Boolean)
