/*
 * Maps front links by the action in the third entry of paths: "get", in any letter case, opens the
 * mobile-site intent for the full URL, and any other or missing action gives the BaseMapper
 * default intent.
 */
package com.norsania.norsania.ui.deeplink;

import android.content.Context;
import android.content.Intent;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

class FrontMapper extends BaseMapper {

    private static final int FRONT_PATH_POSITION = 2;

    private static final String FRONT_GET = "get";

    /**
     * Source-only marker on the normalized action local; it does not affect the switch.
     */
    @Retention(RetentionPolicy.SOURCE)
    private @interface FrontPaths {
    }

    public static Intent check(String[] paths, String fullPath, Context context) {
        String action = "";

        if (paths.length > FRONT_PATH_POSITION) {
            action = paths[FRONT_PATH_POSITION];
        }

        @FrontPaths
        String actionNormalized = action.toLowerCase();
        Intent intent;

        switch (actionNormalized) {
            case FRONT_GET:
                intent = getMobileSiteIntent(context, fullPath);
                break;

            default:
                intent = getDefaultIntent(context);
        }

        return intent;
    }
}
