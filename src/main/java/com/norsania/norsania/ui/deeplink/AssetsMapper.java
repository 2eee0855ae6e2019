/*
 * Routes "/assets/…" links: a "docs" third segment opens the URL through BaseMapper's mobile-site
 * WebView intent, and any other or missing segment opens the main screen.
 */
package com.norsania.norsania.ui.deeplink;

import android.content.Context;
import android.content.Intent;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

class AssetsMapper extends BaseMapper {

    private static final String ASSETS_DOCS = "docs"; //NON-NLS
    private static final int ASSETS_PATH_POSITION = 2;

    @Retention(RetentionPolicy.SOURCE)
    private @interface AssetsPaths {
    }

    public static Intent check(String[] filesPath, String stringUrl, Context context) {
        // /<pla_lang>/assets/* part
        String assetsPath = "";
        // "/assets/docs/a.pdf" splits to ["", "assets", "docs", "a.pdf"], so index 2 is "docs";
        // shorter paths keep "", which goes to the default case.
        if (filesPath.length > ASSETS_PATH_POSITION)
            assetsPath = filesPath[ASSETS_PATH_POSITION].toLowerCase();

        switch (assetsPath) {
            case ASSETS_DOCS:
                return getMobileSiteIntent(context, stringUrl);

            default:
                return getDefaultIntent(context);
        }
    }

}
