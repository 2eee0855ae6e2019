/*
 * Builds AuthClient instances for two sign-in flows, a plain one and a Google one, each bound to
 * the calling activity.
 */
package auth.signin

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import authclient.AuthClient
import googlesignin.GoogleClient
import simplesignin.SimpleClient

class SignInClients {

    /**
     * Both factories require an AppCompatActivity context; any other Context type throws
     * ClassCastException.
     */
    fun newSignInClient(context: Context): AuthClient {
        return SimpleClient(context as AppCompatActivity)
    }

    fun newGoogleSignInClient(context: Context): AuthClient {
        return GoogleClient(
            context as AppCompatActivity,
            "YOUR_WEB_CLIENT_ID.apps.googleusercontent.com"
        )
    }
}
