package com.norsania.norsania.ui.deeplink;

import android.content.Context;
import android.content.Intent;

/**
 * Maps "/private/<page>" deep links: the member's pages of the site have no native screen,
 * so a page opens in the mobile site's web view; the bare "/private" link opens the default
 * screen.
 */
class PrivateMapper extends BaseMapper {

    private static final int PRIVATE_PATH_POSITION = 2;

    public static Intent check(String[] paths, String fullPath, Context context) {
        if (paths.length > PRIVATE_PATH_POSITION && !paths[PRIVATE_PATH_POSITION].isEmpty()) {
            return getMobileSiteIntent(context, fullPath);
        }
        return getDefaultIntent(context);
    }
}
