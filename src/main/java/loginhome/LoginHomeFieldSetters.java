/*
 * Static setters that write the two sign-in delegate fields of LoginHomeActivity from outside the
 * class. Each one assigns the given AuthClient directly, with no checks.
 */
package loginhome;

import com.norsania.norsania.ui.login.login.LoginHomeActivity;

import authclient.AuthClient;

public abstract class LoginHomeFieldSetters {

    public static void setFacebookSignInDelegate(LoginHomeActivity activity, AuthClient client){
        activity.facebookSignInDelegate = client;
    }

    public static void setGoogleSignInDelegate(LoginHomeActivity activity, AuthClient client){
        activity.googleSignInDelegate = client;
    }
}
