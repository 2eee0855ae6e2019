/*
 * Manages a credit card file in the app's private storage, named by the current user's id hash
 * from LoginData. One enum instance can check whether that file exists and delete it.
 */
package com.norsania.norsania.model.myaccount.express;

import android.content.Context;
import android.util.Log;

import com.norsania.norsania.model.login.LoginData;

/**
 * Component that checks for and deletes the local credit card data file
 */
public enum CardsLocalStore {

    INSTANCE;

    private static final String TAG = CardsLocalStore.class.getSimpleName();

    public void deleteAllCards(Context context) {

        // Deletion is tried only when the file exists, so a missing file produces no log line
        // here.
        if (existCardDataFile(context)) {

            deactivate(context);
        }
    }

    public void deactivate(Context context) {

        // The file name is read again on each call, so it follows whichever user LoginData holds
        // at that moment. Context.deleteFile returns false when nothing was deleted.
        if (context.deleteFile(LoginData.Instance.getUserIdHash())) {

            Log.i(TAG, "BORRADO FILE");
        } else {

            Log.i(TAG, "NO BORRADO FILE");
        }
    }

    public boolean existCardDataFile(Context context) {

        Boolean result = false;

        // getFileStreamPath resolves the name inside the app's private files directory, the same
        // place deleteFile works on.
        if (context.getFileStreamPath(LoginData.Instance.getUserIdHash()).exists()) {
            result = true;
        }

        return result;
    }
}
