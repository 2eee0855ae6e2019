/*
 * Stores app settings in the default SharedPreferences: the session cookie, auth tokens, the
 * selected country and environment, the last payment type, app-link data, the push-notification
 * choice and accepted adult-content ids. All helpers share one lazily cached SharedPreferences.
 * The Context-taking helpers create it, while the Context-free helpers (session cookie,
 * policy-version removal, getString(key)) silently do nothing or return "" until some Context call
 * has run. getCountry migrates a legacy key and, once per install, falls back to a
 * content-provider lookup before resolving the Country.
 */
package com.norsania.norsania.app;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norsania.data.Environment;
import com.norsania.norsania.model.basket.PaymentType;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;

public abstract class NorsaniaPreferences {

    /**
     * Source-retention marker for string parameters that are preference keys; it is dropped from
     * the class files and checks nothing at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Preferences{
    }

    /**
     * Marks key parameters meant for consent flags; like Preferences, it exists only in source.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Consent{
    }

    public static final String PREFERENCES_MARKETPLACE_AUTH_TOKEN = "authorization_token";
    public static final String PREFERENCES_GATO_TOKEN = "gato_token";
    public static final String SESSION_COOKIE = "SESSION_COOKIE";
    public static final String FIRST_TIME_GODSON_VALUE = "FIRST_TIME_GODSON_VALUE";
    public static final String PREFERENCES_PERSONAL_DATA_CONSENT = "advertising-thirdparties";
    public static final String PREFERENCES_ADVERTISING_CONSENT = "advertising_consent";
    public static final String LAST_ACCEPTED_CHECKOUT_POLICY_VERSION = "last_accepted_checkout_policy_version";
    public static final String PREFERENCES_ADULT_CONTENT_ACCEPTED = "adult_content_accepted_ids";

    public static final String PREFERENCE_SHOW_TUTORIAL = "showTutorial";
    public static final String PREFERENCE_SHOW_TUTORIAL_IN_SESSION = "showTutorialInSession";
    public static final String PREFERENCE_FIRST_LAUNCH = "firstLaunch";
    public static final String PREFERENCE_OPEN_DRAWER = "openDrawer";
    public static final String PREFERENCE_FIRST_LOGIN = "firstLogin";
    public static final String PREFERENCE_RATE_APP = "rateApp";
    public static final String PREFERENCE_RATE_INITIAL_TIME = "rateTime";
    public static final String PREFERENCE_DEV_URL = "PREFERENCE_DEV_URL";
    public static final String PREFERENCE_DEV_URL_SECURE = "PREFERENCE_DEV_URL_SECURE";
    public static final String PREFERENCE_COUNTRY = "PREFERENCE_COUNTRY";
    private static final String FIRST_TIME_COUNTRY_REQUEST = "first_time_mex_country_request";
    public static final String PREFERENCE_COUNTRY_OLD = "country";
    public static final String PREFERENCE_COUNTRY_CHANGED = "countryChanged";
    public static final String PREFERENCE_ENVIRONMENT = "PREFERENCE_ENVIRONMENT";
    public static final String PREFERENCE_UAT_NUMBER = "PREFERENCE_UAT_NUMBER";
    public static final String PREFERENCE_PRODUCTS_VIEWED_CACHED = "PREFERENCE_PRODUCTS_VIEWED_CACHED";
    public static final String PREFERENCE_PRODUCTS_BASKET_CACHED = "PREFERENCE_PRODUCTS_BASKET_CACHED";
    private static final String PREFERENCE_APPLINK_URL = "PREFERENCE_APPLINK_URL";
    private static final String PREFERENCE_APPLINK_URL_HOST = "PREFERENCE_APPLINK_URL_HOST";
    private static final String PREFERENCE_SYSTEM_PUSH_NOTIFICATIONS = "PREFERENCE_SYSTEM_PUSH_NOTIFICATIONS";

    public static final String PREFERENCE_LAST_PAYMENT_TYPE = "PREFERENCE_LAST_PAYMENT_TYPE";

    public static final String PREFERENCE_CRITEO_SEGMENT_ID = "PREFERENCE_CRITEO_SEGMENT_ID";

    /**
     * Used by every accessor; stays null until getPreference first runs with a Context.
     */
    private static SharedPreferences preferences;

    /**
     * Caches the default preferences obtained from the first Context passed; later calls ignore
     * their Context and return the cached instance.
     */
    public static SharedPreferences getPreference(Context context) {
        if (preferences == null) {
            preferences = PreferenceManager.getDefaultSharedPreferences(context);
        }
        return preferences;
    }

    /**
     * Splits the header on ';' and keeps the whole cookie only if some segment contains the
     * session-id token the loop searches for; otherwise the stored cookie is left unchanged. The
     * break stops at the first match so later segments cannot reset the flag. The value is saved
     * with "; " appended, so "a=1; X" becomes "a=1; X; ".
     */
    public static void setSessionCookie(String cookie) {
        String[] cookies = cookie.split(";");
        boolean hasPrivSessId = false;
        for (String cook : cookies) {
            hasPrivSessId = cook.contains("PRIVALIASESSID");
            if (hasPrivSessId) {
                break;
            }
        }
        if (hasPrivSessId) {
            // Uses the Context-free setter, so nothing is written if getPreference has not yet
            // been called.
            setString(SESSION_COOKIE, cookie + "; ");
        }
    }

    public static String getSessionCookie() {
        return getString(SESSION_COOKIE);
    }

    public static void removeSessionCookie() {
        remove(SESSION_COOKIE);
    }

    public static void removeLastAcceptedCheckoutPolicyVersion() { remove(LAST_ACCEPTED_CHECKOUT_POLICY_VERSION); }

    /**
     * Resolution order: legacy value, then stored value, then the one-time content-provider
     * lookup, then Country.byCountryCodeOrDefault with whatever code was found, which may be
     * empty.
     */
    public static Country getCountry(Context context) {
        String countryCode;

        String oldCountryCode = getString(context, PREFERENCE_COUNTRY_OLD);

        // Moves a value from the old "country" key to PREFERENCE_COUNTRY and blanks the old key,
        // so this migration runs only once.
        if (!TextUtils.isEmpty(oldCountryCode)){
            setString(context, PREFERENCE_COUNTRY, oldCountryCode);
            setString(context, PREFERENCE_COUNTRY_OLD, "");
        }

        countryCode = getString(context, PREFERENCE_COUNTRY);
        Log.d("TAG1","country code: " + countryCode);

        // getString defaults to "", so isEmpty covers both an absent key and a blanked one.
        if (countryCode.isEmpty()) {
            countryCode = getUniversalAppCountry(context);
            Log.d("TAG1","universal country code: " + countryCode);
        }

        return Country.byCountryCodeOrDefault(countryCode, context);
    }

    public static void setCountry(Context context, Country country) {
        setString(context, PREFERENCE_COUNTRY, country.name());
    }

    /**
     * Reads the country_data column of the first row from the app's own country content provider.
     * Returns "" on the second and later calls, when the cursor is null or empty, or when the
     * query throws.
     */
    private static String getUniversalAppCountry(Context context) {

        // The first-request flag is consumed before the query runs, so a failed lookup is never
        // retried.
        if (!isFirstAppCountryRequest(context)) {
            return "";
        }

        String countryCode = "";

        try {
            Uri uri = Uri.parse("content://com.norsania.norsania/country");
            Cursor cursor = context.getContentResolver().query(uri, new String[]{"country_data"}, null, null, null);

            if (cursor != null) {

                if (cursor.moveToFirst()) {
                    int columnIndex = cursor.getColumnIndex("country_data");
                    countryCode = cursor.getString(columnIndex);
                    // Persists only if the code matches a known Country; an unmatched code is
                    // still returned to getCountry.
                    saveCountry(context, countryCode);
                }

                cursor.close();
            }

        } catch (Exception e) {
            // Any failure, including a missing provider, is logged, and the code found so far
            // (normally "") is returned.
            Log.e("TAG1",e.getMessage());
        }

        return countryCode;
    }

    /**
     * Returns true exactly once per install: the default true is read, then false is written with
     * apply, so later calls see false.
     */
    private static boolean isFirstAppCountryRequest(Context context) {
        SharedPreferences preferences = getPreference(context);
        boolean firstTime = preferences.getBoolean(FIRST_TIME_COUNTRY_REQUEST, true);

        if (firstTime) {
            preferences.edit().putBoolean(FIRST_TIME_COUNTRY_REQUEST, false).apply();
            return true;
        }
        return false;
    }

    /**
     * Linear scan over Country.getCountries() that stops at the first country whose getCode()
     * equals the code and stores that Country's enum name.
     */
    private static void saveCountry(Context context, String code) {
        for (Country country : Country.getCountries()) {
            if (country.getCode().equals(code)) {
                NorsaniaPreferences.setCountry(context, country);
                break;
            }
        }
    }

    /**
     * Reads "" when unset; choosing the fallback for an empty or unknown name is left to
     * Environment.byNameOrDefault.
     */
    public static Environment getEnvironment(Context context) {
        final String env = getString(context, PREFERENCE_ENVIRONMENT);
        return Environment.Companion.byNameOrDefault(env, "");
    }

    public static void setEnvironment(Context context, Environment env) {
        setString(context, PREFERENCE_ENVIRONMENT, env.name());
    }

    /**
     * Stored as the enum name; an unknown or empty name is resolved by
     * PaymentType.byNameOrDefault.
     */
    public static PaymentType getLastPaymentType(Context context) {
        final String type = getString(context, PREFERENCE_LAST_PAYMENT_TYPE);
        return PaymentType.byNameOrDefault(type);
    }

    public static void setLastPaymentType(Context context, PaymentType type) {
        setString(context, PREFERENCE_LAST_PAYMENT_TYPE, type.name());
    }

    /**
     * Missing keys read as "", never null.
     */
    public static String getString(Context context, @Preferences String key) {
        return getPreference(context).getString(key, "");
    }

    public static void setString(Context context, @Preferences String key, String value) {
        getPreference(context).edit().putString(key, value).apply();
    }

    /**
     * The Context-free variants below work only on the cached instance; before it exists, writes
     * and removes are dropped and reads return "".
     */
    private static void setString(@Preferences String key, String value) {
        if (preferences == null){
            return;
        }
        preferences.edit().putString(key, value).apply();
    }

    private static void remove(@Preferences String key) {
        if (preferences == null){
            return;
        }
        preferences.edit().remove(key).apply();
    }

    public static String getString(@Preferences String key) {
        if (preferences == null){
            return "";
        }
        return preferences.getString(key, "");
    }

    /**
     * Takes a Consent key but is also used for the push-notification flag; it writes
     * asynchronously with apply.
     */
    public static void setBool(Context context, @Consent String key, boolean value){
        getPreference(context).edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(Context context, @Preferences String key, boolean defaultValue) {
        return getPreference(context).getBoolean(key, defaultValue);
    }

    public static void setInt(Context context, @Preferences String key, int value) {
        getPreference(context).edit().putInt(key, value).apply();
    }

    public static boolean contains(Context context, @Preferences String key) {
        return getPreference(context).contains(key);
    }

    public static int getInt(Context context, @Preferences String key, int value) {
        return getPreference(context).getInt(key, value);
    }

    public static void setLong(Context context, @Preferences String key, long value) {
        getPreference(context).edit().putLong(key, value).apply();
    }

    public static long getLong(Context context, @Preferences String key, long value) {
        return getPreference(context).getLong(key, value);
    }

    public static void setAppLinkUrl(Context context, String value) {
        setString(context, PREFERENCE_APPLINK_URL, value);
    }

    public static String getAppLinkUrl(Context context) {
        return getString(context, PREFERENCE_APPLINK_URL);
    }

    public static void setAppLinkUrlHost(Context context, String value) {
        setString(context, PREFERENCE_APPLINK_URL_HOST, value);
    }

    public static String getAppLinkUrlHost(Context context) {
        return getString(context, PREFERENCE_APPLINK_URL_HOST);
    }

    public static void setSystemPushNotifications(Context context, boolean value) {
        setBool(context, PREFERENCE_SYSTEM_PUSH_NOTIFICATIONS, value);
    }

    /**
     * Tri-state: returns null when no choice was ever stored, otherwise the stored value. The true
     * default is never reached because contains was checked first.
     */
    public static Boolean areSystemPushNotificationsEnabled(Context context) {
        if (!contains(context, PREFERENCE_SYSTEM_PUSH_NOTIFICATIONS)) {
            return null;
        }
        return getBoolean(context, PREFERENCE_SYSTEM_PUSH_NOTIFICATIONS, true);
    }

    /**
     * Unlike getString, a missing token reads as null.
     */
    public static String getMarketplaceAuthToken(Context context) {
        return getPreference(context).getString(PREFERENCES_MARKETPLACE_AUTH_TOKEN, null);
    }

    public static String getGatoAuthToken(Context context) {
        return getPreference(context).getString(PREFERENCES_GATO_TOKEN, null);
    }

    /**
     * Token writes use commit, which writes synchronously, so the value is stored before the
     * method returns.
     */
    public static void setMarketplaceAuthToken(Context context, String token) {
        getPreference(context).edit().putString(PREFERENCES_MARKETPLACE_AUTH_TOKEN, token).commit();
    }

    public static void setGatoToken(Context context, String token) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(PREFERENCES_GATO_TOKEN, token).commit();
    }

    /**
     * Removes both the Gato and the marketplace tokens in one edit, so they are cleared together.
     */
    public static void resetMarketplaceAuthToken(Context context) {
        getPreference(context).edit().remove(PREFERENCES_GATO_TOKEN).remove(PREFERENCES_MARKETPLACE_AUTH_TOKEN).commit();
    }

    /**
     * Works like setBool but is synchronous through commit, and it goes through PreferenceManager
     * directly instead of the cached field.
     */
    public static void setConsent(Context context, @NorsaniaPreferences.Consent String key, boolean value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putBoolean(key, value)
                .commit();
    }

    public static void removeAdultContentAccepted(Context context) {
        getPreference(context).edit().remove(PREFERENCES_ADULT_CONTENT_ACCEPTED).commit();
    }

    /**
     * Keeps the ids as a JSON int array under one key. An unset key reads as "", which Gson parses
     * to null, so the first call starts a new list: adding 7 stores "[7]", then adding 9 stores
     * "[7,9]". Duplicates are not filtered, so adding 7 again gives "[7,9,7]".
     */
    public static void addAdultContentAccepted(Context context, int id) {
        String adultContentStr = getString(context, PREFERENCES_ADULT_CONTENT_ACCEPTED);

        Gson gson = new Gson();

        ArrayList<Integer> ids = gson.fromJson(adultContentStr, new TypeToken<ArrayList<Integer>>() {
        }.getType());

        if (ids == null) {
            ids = new ArrayList<>();
        }

        ids.add(id);
        String json = gson.toJson(ids);
        setString(context, PREFERENCES_ADULT_CONTENT_ACCEPTED, json);
    }

    /**
     * Returns false when nothing was stored, since Gson yields null for "" and the null check
     * short-circuits.
     */
    public static boolean isAdultContentAccepted(Context context, int id) {
        String adultContentStr = getString(context, PREFERENCES_ADULT_CONTENT_ACCEPTED);
        ArrayList<Integer> ids = new Gson().fromJson(adultContentStr, new TypeToken<ArrayList<Integer>>(){}.getType());
        return ids != null && ids.contains(id);
    }


}
