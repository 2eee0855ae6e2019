/*
 * Enum singleton holding the hashed id of the current user, plus static helpers that persist the
 * login JSON in NorsaniaPreferences. getLoginData first tries a content provider, but only during
 * the first two calls ever made, and falls back to the saved preference after that.
 */
package com.norsania.norsania.model.login;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;

import com.norsania.norsania.app.NorsaniaPreferences;
import com.norsania.norsania.utils.Utils;

public enum LoginData {

    Instance;

    public static final String AUTOSAVE_JSON = "savedLogin";
    public static final String AUTOSAVE_EMAIL = "email";
    public static final String AUTOSAVE_MD5_PASSWORD = "password";
    public static final String AUTOSAVE_REMEMBER = "remember";

    /**
     * Preference key of a countdown that starts at FIRST_TIME_LOGIN_VALUE and limits the
     * content-provider lookup to that many calls.
     */
    private static final String FIRST_TIME_LOGIN = "first_mex";
    private static final int FIRST_TIME_LOGIN_VALUE = 2;

    private String userIdHash;

    LoginData() {
        this.init();
    }

    /**
     * Clears the hash back to an empty string, the same state the constructor sets.
     */
    public void resetManager() {
        this.init();
    }

    private void init() {
        this.userIdHash = "";
    }

    public void setUserId(String userId) {
        this.userIdHash = Utils.md5(userId.trim().toLowerCase());
    }

    public String getUserIdHash() {
        return this.userIdHash;
    }

    // LOGIN DATA PERSISTENCE

    public static void saveLoginData(Context context, String data){
        NorsaniaPreferences.getPreference(context)
                .edit()
                .putString(AUTOSAVE_JSON, data)
                .apply();
    }

    /**
     * Content-provider data, when found, takes priority over the saved preference.
     */
    public static String getLoginData(Context context) {
        String universalLoginData = getUniversalLoginData(context);
        if (universalLoginData != null) {
            return universalLoginData;
        }

        String data = NorsaniaPreferences.getPreference(context)
                .getString(AUTOSAVE_JSON, null);
        Log.d("TAG1", "Saved login loaded: " + (data != null));
        return  data;
    }

    /**
     * Reads only the first row's "login_data" column. Any exception is logged and null is
     * returned, so a failed query falls back to preferences.
     */
    private static String getUniversalLoginData(Context context) {
        if (!isFirstAppLogin(context))
            return null;

        String data = null;
        try {
            Uri uri = Uri.parse("content://com.norsania.norsania/login");
            Cursor cursor = context.getContentResolver().query(uri, new String[]{"login_data"}, null, null, null);
            if (cursor != null) {
                try {
                    if (cursor.moveToFirst()) {
                        int index = cursor.getColumnIndex("login_data");
                        data = cursor.getString(index);
                        Log.d("TAG1", "Universal login data loaded: " + (data != null));
                    }
                } finally {
                    cursor.close();
                }
            }
        } catch (Exception e) {
            Log.e("TAG1", e.getMessage());
        }
        return data;
    }

    /**
     * Each call spends one step of the countdown, whether or not a lookup then succeeds. Trace:
     * stored 2 gives true and writes 1; 1 gives true and writes 0; 0 gives false from then on.
     */
    private static boolean isFirstAppLogin(Context context) {

        SharedPreferences prefs = NorsaniaPreferences.getPreference(context);
        int val = prefs.getInt(FIRST_TIME_LOGIN, FIRST_TIME_LOGIN_VALUE);
        if (val > 0) {
            prefs.edit().putInt(FIRST_TIME_LOGIN, val-1).apply();
            return  true;
        }
        return false;
    }

    /**
     * Removes only the saved JSON; the countdown and the in-memory hash stay as they are.
     */
    public static void deleteLoginData(Context context){
        NorsaniaPreferences.getPreference(context)
                .edit()
                .remove(AUTOSAVE_JSON)
                .apply();
    }

}
