package com.norsania.norsania.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.VideoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import backend.NorsaniaBackend;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The start command (README): runs the app under Robolectric from the launcher activity of its
 * manifest, against the backend stand-in (stubs/backend, on localhost), follows each activity that a
 * screen starts, and saves a screenshot of every screen it reaches under target/screens. Not part of the test suite (its name matches no test pattern):
 * {@code mvn -o test -Dtest=AppStart}. It prints where it stops, e.g. at a class not yet built.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    private static final int MAX_SCREENS = 8;
    private final File screens = new File("target/screens");

    @Test
    public void start() throws IOException {
        NorsaniaBackend backend = new NorsaniaBackend().start(0);
        System.setProperty("norsania.backend.url", backend.baseUrl());
        try {
            run();
        } finally {
            backend.stop();
        }
    }

    private void run() throws IOException {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("app start: application " + app.getClass().getName());
        startProviders(app);
        screens.mkdirs();
        Intent next = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (next == null) {
            System.out.println("app start: the manifest names no launcher activity");
            return;
        }
        for (int screen = 1; screen <= MAX_SCREENS && next != null; screen++) {
            String name = next.getComponent().getClassName();
            Class<? extends Activity> activityClass;
            try {
                activityClass = Class.forName(name).asSubclass(Activity.class);
            } catch (ClassNotFoundException e) {
                System.out.println("app start: stops at " + name + ", not in the build yet");
                return;
            }
            Activity activity = Robolectric.buildActivity(activityClass, next).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            endSplashVideo(activity.getWindow().getDecorView());
            shadowOf(Looper.getMainLooper()).idle();
            waitForNextScreen(app);
            save(activity, String.format("%02d-%s.png", screen, activityClass.getSimpleName()));
            next = shadowOf(app).getNextStartedActivity();
        }
    }

    /**
     * The system creates the manifest's content providers when the process starts (facebook-core's
     * FacebookInitProvider initializes the Facebook SDK there); Robolectric creates each only when
     * it is first used, so they are started here.
     */
    private static void startProviders(Application app) {
        try {
            ProviderInfo[] providers = app.getPackageManager()
                    .getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers;
            if (providers == null) return;
            for (ProviderInfo provider : providers) {
                app.getContentResolver().acquireContentProviderClient(provider.authority);
            }
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Screens load on background dispatchers: the main looper is run until one starts the next screen (2 s at most). */
    private static void waitForNextScreen(Application app) {
        for (int i = 0; i < 20 && shadowOf(app).peekNextStartedActivity() == null; i++) {
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** A splash video never plays to its end under Robolectric: its completion is reported here. */
    private static void endSplashVideo(View view) {
        if (view instanceof VideoView) {
            VideoView video = (VideoView) view;
            if (shadowOf(video).getOnCompletionListener() != null) {
                shadowOf(video).getOnCompletionListener().onCompletion(null);
            }
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                endSplashVideo(group.getChildAt(i));
            }
        }
    }

    private void save(Activity activity, String fileName) throws IOException {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File(screens, fileName);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("app start: " + activity.getClass().getName() + " -> " + file);
    }
}
