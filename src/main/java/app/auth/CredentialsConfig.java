package app.auth;

/**
 * The marketplace (VTEX) application key and token (app.di3.Credentials gives them).
 */
public interface CredentialsConfig {
    String getAppToken();

    String getAppKey();
}
