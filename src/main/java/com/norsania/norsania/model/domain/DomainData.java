/*
 * Keeps app-wide endpoint and region settings in a single enum instance. init reads the stored
 * country and environment from NorsaniaPreferences and uses EnvironmentHelper to derive the
 * business unit, the main URL and five marketplace service URLs. It also passes the environment on
 * to ImageEnvironmentHelper and sets the locale. The getters only return what the last init
 * stored, so they give null until it has run.
 */
package com.norsania.norsania.model.domain;

import android.content.Context;

import com.norsania.norsania.app.Country;
import com.norsania.data.Environment;
import com.norsania.norsania.app.NorsaniaPreferences;
import com.norsania.norsania.helpers.EnvironmentHelper;
import com.norsania.norsania.helpers.ImageEnvironmentHelper;
import com.norsania.norsania.track.adjust.AdjustConfiguration;
import com.norsania.norsania.utils.LocaleUtils;

public enum DomainData {

    /**
     * The single constant makes the enum a process-wide singleton, reached as DomainData.Instance.
     */
    Instance;

    /**
     * Service names passed to EnvironmentHelper.getMarketPlaceUrl, one for each marketplace URL
     * built in init.
     */
    public static final String SEARCH_SERVICE = "search";
    public static final String IDENTITY_SERVICE = "identity";
    public static final String AUTH_SERVICE = "auth";
    public static final String BASKET_SERVICE = "basket";
    public static final String CHECKOUT_SERVICE = "checkout";
    public static final int COUNTRY_REQUEST_CODE = 50;
    private String url;
    private String marketplaceUrl;
    private String marketplaceLoginUrl;
    private String marketplaceAuthUrl;
    private Country country;
    private String businessUnit;
    private String marketplaceBasketUrl;
    private String marketplaceCheckoutUrl;

    /**
     * The country is read before businessUnit and the suffix are built, and refreshLocale runs
     * last so it sees the new country. The suffix is computed once and shared by all five
     * marketplace URLs. Example: a country whose string form is ES gives businessUnit PRV-ES.
     */
    public void init(Context context, AdjustConfiguration configuration) {
        country = NorsaniaPreferences.getCountry(context);
        businessUnit = "PRV-" + country;
        url = EnvironmentHelper.getUrl(context);
        Environment environment = NorsaniaPreferences.getEnvironment(context);
        ImageEnvironmentHelper.INSTANCE.setEnvironment(environment);
        final String currentEnvironmentMarketPlaceSuffix = EnvironmentHelper.getCurrentEnvironmentMarketPlaceSuffix(country, environment);
        marketplaceUrl = EnvironmentHelper.getMarketPlaceUrl(SEARCH_SERVICE, currentEnvironmentMarketPlaceSuffix);
        marketplaceLoginUrl = EnvironmentHelper.getMarketPlaceUrl(IDENTITY_SERVICE, currentEnvironmentMarketPlaceSuffix);
        marketplaceAuthUrl = EnvironmentHelper.getMarketPlaceUrl(AUTH_SERVICE, currentEnvironmentMarketPlaceSuffix);
        marketplaceBasketUrl = EnvironmentHelper.getMarketPlaceUrl(BASKET_SERVICE, currentEnvironmentMarketPlaceSuffix);
        marketplaceCheckoutUrl = EnvironmentHelper.getMarketPlaceUrl(CHECKOUT_SERVICE, currentEnvironmentMarketPlaceSuffix);
        refreshLocale(context);
    }

    public Country getCountry() {
        return country;
    }

    public String getBusinessUnit() {
        return businessUnit;
    }

    /**
     * Replaces only the country. businessUnit and the URLs keep what the last init set, and the
     * locale changes only once refreshLocale runs.
     */
    public void setCountry(Country country) {
        this.country = country;
    }

    public String getUrl() {
        return url;
    }

    public String getMarketplaceUrl() {
        return marketplaceUrl;
    }

    public String getMarketplaceLoginUrl() {
        return marketplaceLoginUrl;
    }

    public String getMarketplaceAuthUrl() {
        return marketplaceAuthUrl;
    }

    public String getMarketplaceBasketUrl() {
        return marketplaceBasketUrl;
    }

    public String getMarketPlaceCheckoutUrl() {
        return marketplaceCheckoutUrl;
    }

    /**
     * This method and getAdjustCountry both need a non-null country, so they must run after init
     * or setCountry.
     */
    public String getA4SCountry() {
        return country.toString();
    }

    public String getAdjustCountry() {
        return country.toString();
    }

    /**
     * Does nothing while country is null.
     */
    public void refreshLocale(Context context) {
        if (country != null) {
            LocaleUtils.setLocale(context, country);
        }
    }

}
