/*
 * Implements CredentialsConfig with an app key and token fixed at construction; the
 * package-private constructor lets only app.di3 code, as EnvironmentConfig does, create one.
 */
package app.di3;

import app.auth.CredentialsConfig;

public final class Credentials implements CredentialsConfig {
    private final String appKey;
    private final String appToken;
    
    Credentials() {
        this.appKey = "YOUR_VTEX_APP_KEY";
        this.appToken = "YOUR_VTEX_APP_TOKEN";
    }
    
    @Override
    public String getAppToken() {
        return this.appToken;
    }
    
    @Override
    public String getAppKey() {
        return this.appKey;
    }
}
