package app.di3;

import app.auth.EndpointConfig;

/**
 * Fixed urls for each backend; the setting norsania.backend.url (a system property, else the
 * environment variable NORSANIA_BACKEND_URL), when given, points them all at one host: the backend
 * stand-in (stubs/backend).
 */
public final class EndpointUrls implements EndpointConfig {
    EndpointUrls() {
    }
    
    @Override
    public String getGatewayUrl() {
        // The gateway has its own base url; the others below are separate hosts.
        return backend("https://gateway.shop.example");
    }
    
    @Override
    public String getMalgaUrl() {
        return backend("https://api.malga.io");
    }
    
    @Override
    public String getSelfcareUrl() {
        return backend("https://selfcare.shop.example");
    }
    
    @Override
    public String getAlrotraUrl() {
        return backend("https://vfr-v3-production.alrotra.technology");
    }
    
    @Override
    public String getVtexPaymentsUrl() {
        return backend("https://vtexpayments.shop.example");
    }
    
    @Override
    public String getBrUrl() {
        return backend("https://br.shop.example");
    }

    /** The host [url] names, or the backend stand-in's when the setting is given (the image hosts read it at each load too). */
    public static String backend(String url) {
        String setting = System.getProperty("norsania.backend.url", System.getenv("NORSANIA_BACKEND_URL"));
        return setting == null || setting.isEmpty() ? url : setting;
    }
}
