/*
 * Static setters the component calls to fill the application's injected fields; the class has only
 * static methods.
 */
package xu;

import com.norsania.norsania.app.NorsaniaApplication;

import app.cardform.FieldState;
import app.engagement.AppVisibilityObserver;
import coil3.ImageLoader;

/**
 * Members injector of NorsaniaApplication: writes the fields the component fills before the
 * application's onCreate runs.
 */
public abstract class NorsaniaApplication_MembersInjector {
    /**
     * Each setter assigns the field directly from another package, so the fields must be public,
     * and a null argument is stored as it is.
     */
    public static void injectAppSession(NorsaniaApplication application, FieldState appSession) {
        application.appSession = appSession;
    }

    public static void injectBackgroundChecker(NorsaniaApplication application, AppVisibilityObserver backgroundChecker) {
        application.backgroundChecker = backgroundChecker;
    }

    public static void injectCoilImageLoader(NorsaniaApplication application, ImageLoader coilImageLoader) {
        application.coilImageLoader = coilImageLoader;
    }
}
