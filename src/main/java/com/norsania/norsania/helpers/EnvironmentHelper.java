/*
 * Assembles base URLs for the main site, the gato services and the marketplace from a country's
 * URL prefix and an environment suffix. The main site URL reads the stored country from
 * NorsaniaPreferences and fills it into the host template. The other two builders take their
 * prefix and suffix from the caller. The suffix helpers build marketplace suffixes from
 * MarketplaceEnvironment.PRO.
 */
package com.norsania.norsania.helpers;

import android.content.Context;

import com.norsania.norsania.app.Country;
import com.norsania.data.Environment;
import com.norsania.norsania.app.NorsaniaPreferences;
import com.norsania.norsania.marketplace.app.MarketplaceEnvironment;

public class EnvironmentHelper {

    private static final String PRO_URL = "%s.norsania.com";

    private static final String HTTPS_PREFIX = "https://";
    private static final String HTTP_PREFIX = "http://";

    private static final String MARKETPLACE_PREFIX = "mpsf-";

    public static String getUrl(Context context) {
            return HTTPS_PREFIX + buildUrl(context);
    }

    public static String getGatoUrl(String gatoPath, Country country, String environmentSuffix) {
        String httpPrefix =  isHttpsEnvironment(environmentSuffix) ? HTTPS_PREFIX : HTTP_PREFIX;
        return httpPrefix + country.getUrlPrefix() + gatoPath + environmentSuffix;
    }

    /**
     * Marketplace hosts are "mpsf-" followed by the caller's prefix and the suffix.
     */
    public static String getMarketPlaceUrl(String marketPlacePrefix, String environmentSuffix) {
        String httpPrefix = isHttpsEnvironment(environmentSuffix) ? HTTPS_PREFIX : HTTP_PREFIX;
        return httpPrefix + MARKETPLACE_PREFIX + marketPlacePrefix + environmentSuffix;
    }

    private static String buildUrl(Context context){
        // Example: a country prefix "es" gives "es.norsania.com".
        return String.format(PRO_URL, NorsaniaPreferences.getCountry(context).getUrlPrefix());
    }

    /**
     * Returns true for any suffix, so both URL builders above choose the https scheme.
     */
    private static boolean isHttpsEnvironment(String environmentSuffix) {
            return true;
    }

    /**
     * The result depends only on the country: a dash, its URL prefix, then the PRO marketplace
     * suffix.
     */
    public static String getCurrentEnvironmentMarketPlaceSuffix(Country countryUrlPrefix,
                                                                Environment environment) {
                return "-" + countryUrlPrefix.getUrlPrefix() + MarketplaceEnvironment.PRO.getSuffix();
    }

    public static String getCurrentEnvironmentMarketPlaceSuffixWithoutCountry(Environment environment) {
                return MarketplaceEnvironment.PRO.getSuffix();
    }
}
