package app.di3;

import app.auth.EndpointConfig;

/**
 * Fixed urls for each backend; nothing here depends on a build setting.
 */
public final class EndpointUrls implements EndpointConfig {
    EndpointUrls() {
    }
    
    @Override
    public String getGatewayUrl() {
        // The gateway has its own base url; the others below are separate hosts.
        return "https://gateway.shop.example";
    }
    
    @Override
    public String getMalgaUrl() {
        return "https://api.malga.io";
    }
    
    @Override
    public String getSelfcareUrl() {
        return "https://selfcare.shop.example";
    }
    
    @Override
    public String getAlrotraUrl() {
        return "https://vfr-v3-production.alrotra.technology";
    }
    
    @Override
    public String getVtexPaymentsUrl() {
        return "https://vtexpayments.shop.example";
    }
    
    @Override
    public String getBrUrl() {
        return "https://br.shop.example";
    }
}
