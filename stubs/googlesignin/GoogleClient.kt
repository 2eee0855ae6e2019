// Stand-in for Google sign-in (Google Identity through Credential Manager; neither is served here):
// answers as a signed-out provider (no credential) unless a test's own call signs in with signInAs.
package googlesignin

import androidx.appcompat.app.AppCompatActivity
import app.model.SocialLogin
import authclient.AuthClient
import credential.exception.NoCredentialException
import thirdparty.ThirdPartyCallback

class GoogleClient(private val activity: AppCompatActivity, private val serverClientId: String) : AuthClient {

    override fun initialize() = Unit

    override fun signIn(callback: ThirdPartyCallback) {
        val token = signedInToken
        if (token == null) {
            callback.onThirdPartyError(SocialLogin.GoogleToken(), NoCredentialException("No Google account is signed in"))
        } else {
            callback.onThirdPartyLogin(SocialLogin.GoogleToken(token))
        }
    }

    override fun signOut() {
        signedInToken = null
    }

    companion object {
        @Volatile
        private var signedInToken: String? = null

        /** For tests: the next sign-in answers with this Google ID token. */
        fun signInAs(idToken: String) {
            signedInToken = idToken
        }
    }
}
