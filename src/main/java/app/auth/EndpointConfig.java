package app.auth;

/**
 * The base URLs of the app's backends (app.di3.EndpointUrls gives them).
 */
public interface EndpointConfig {
    String getGatewayUrl();

    String getMalgaUrl();

    String getSelfcareUrl();

    String getAlrotraUrl();

    String getVtexPaymentsUrl();

    String getBrUrl();
}
