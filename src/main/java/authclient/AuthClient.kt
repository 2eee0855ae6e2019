package authclient

import thirdparty.ThirdPartyCallback

/**
 * One third-party sign-in provider (Facebook or Google) as the login screens use it.
 */
interface AuthClient {
    /** Prepares the provider; called once per screen creation, before any sign-in. */
    fun initialize()

    fun signIn(callback: ThirdPartyCallback)

    fun signOut()
}
