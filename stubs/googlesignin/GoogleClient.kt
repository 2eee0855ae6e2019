// Stand-in for Google sign-in (Google Identity through Credential Manager; neither is served here):
// answers as a signed-out provider (no credential), as no Google account is on this machine.
package googlesignin

import androidx.appcompat.app.AppCompatActivity
import app.model.SocialLogin
import authclient.AuthClient
import credential.exception.NoCredentialException
import thirdparty.ThirdPartyCallback

class GoogleClient(activity: AppCompatActivity, serverClientId: String) : AuthClient {

    override fun initialize() = Unit

    override fun signIn(callback: ThirdPartyCallback) {
        callback.onThirdPartyError(SocialLogin.GoogleToken(), NoCredentialException("No Google account is signed in"))
    }

    override fun signOut() = Unit
}
