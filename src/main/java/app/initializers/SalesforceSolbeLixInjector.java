/*
 * Two static setters that fill fields of the initializer: one takes a FieldState session value and
 * the other a DeepLinkUrlHandler.
 */
package app.initializers;

import com.norsania.norsania.initializers.SalesforceSolbeLixInitializer;

import app.cardform.FieldState;
import app.deeplink.DeepLinkUrlHandler;

public abstract class SalesforceSolbeLixInjector {
    /**
     * Assigns directly, so a later call replaces the stored session, and a null argument is stored
     * as it is.
     */
    public static void injectSalesforceSettings(
            SalesforceSolbeLixInitializer salesforceSolbeLixInitializer,
            FieldState appSession) {
        salesforceSolbeLixInitializer.appSession = appSession;
    }

    /**
     * Stores the URL handler in the initializer's handler field, with the same replace-on-repeat
     * behavior.
     */
    public static void injectSalesforceClient(
            SalesforceSolbeLixInitializer salesforceSolbeLixInitializer,
            DeepLinkUrlHandler salesforceUrlHandler) {
        salesforceSolbeLixInitializer.salesforceUrlHandler = salesforceUrlHandler;
    }
}
