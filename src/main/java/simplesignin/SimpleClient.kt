/*
 * Signs in with Facebook. initialize registers one callback with the SDK's login manager, and
 * signIn stores the caller's ThirdPartyCallback, then starts the read-permission login. The SDK's
 * answer reaches whichever callback was stored last, so initialize must run before signIn.
 */
package simplesignin

import androidx.appcompat.app.AppCompatActivity
import app.model.SocialLogin
import authclient.AuthClient
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import thirdparty.ThirdPartyCallback

/**
 * Facebook sign-in through the Facebook SDK's login manager; the activity's result registry
 * carries the Facebook login screen's answer back.
 */
class SimpleClient(private val activity: AppCompatActivity) : AuthClient {

    private val callbackManager: CallbackManager = CallbackManager.Factory.create()
    /**
     * This is null until signIn, and the safe calls drop any answer that arrives before then.
     */
    private var callback: ThirdPartyCallback? = null

    override fun initialize() {
        LoginManager.getInstance().registerCallback(callbackManager, object : FacebookCallback<LoginResult> {
            override fun onSuccess(result: LoginResult) {
                callback?.onThirdPartyLogin(SocialLogin.FacebookToken(result.accessToken.token))
            }

            override fun onCancel() {
                callback?.onRegisterComplete(SocialLogin.FacebookToken())
            }

            override fun onError(error: FacebookException) {
                callback?.onThirdPartyError(SocialLogin.FacebookToken(), error)
            }
        })
    }

    override fun signIn(callback: ThirdPartyCallback) {
        this.callback = callback
        // Asks only for the email and public profile permissions.
        LoginManager.getInstance().logInWithReadPermissions(activity, callbackManager, listOf("email", "public_profile"))
    }

    override fun signOut() {
        LoginManager.getInstance().logOut()
    }
}
