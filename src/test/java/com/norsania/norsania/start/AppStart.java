package com.norsania.norsania.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.EditText;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.norsania.br.R;
import com.norsania.norsania.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;

import backend.NorsaniaBackend;
import testing.AppKt;
import testing.ComposeKt;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The start command (README): runs the app under Robolectric from the launcher activity of its
 * manifest, against the backend stand-in (stubs/backend, on localhost), walks as a new user would (onboarding,
 * e-mail sign-in, each bottom-bar tab, each screen of My account's menu) and saves a screenshot of every screen it
 * reaches under target/screens. Not part of the test suite (its name matches no test pattern):
 * {@code mvn -o test -Dtest=AppStart}.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h1000dp")
public class AppStart {
    /** The My account menu's rows (their test tags), in the menu's order. */
    private static final String[] ACCOUNT_MENU = {"my_orders", "personal_info", "my_favorite_brands", "my_wallet", "help",
            "my_vouchers", "mgm", "premium_service", "alerts", "legal_info", "transparent_channel", "delete_account"};
    private final File screens = new File("target/screens");
    private int screen;

    @Test
    public void start() throws Exception {
        NorsaniaBackend backend = new NorsaniaBackend().start(0);
        System.setProperty("norsania.backend.url", backend.baseUrl());
        try {
            run();
        } finally {
            backend.stop();
        }
    }

    /** A fresh install: launcher, onboarding, login home, e-mail sign-in of the stand-in's member, MainActivity, its tabs, My account's menu. */
    private void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("app start: application " + app.getClass().getName());
        startProviders(app);
        ShadowChoreographer.setPaused(true);
        screens.mkdirs();
        Activity splash = open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()), "");
        Activity onboarding = open(AppKt.nextStarted(app), "");
        AppKt.tap(onboarding, "Continuar");
        Activity home = open(AppKt.nextStarted(app), "");
        home.findViewById(R.id.loginButton).performClick();
        AppKt.settle();
        Intent emailIntent = shadowOf(home).getNextStartedActivityForResult().intent;
        Activity email = open(emailIntent, "");
        ((EditText) email.findViewById(R.id.emailEditText)).setText("ana@example.com");
        ((EditText) email.findViewById(R.id.passwordEditText)).setText("segredo1");
        email.findViewById(R.id.loginButton).performClick();
        AppKt.settle();
        shadowOf(app).clearNextStartedActivities();
        shadowOf(home).receiveResult(emailIntent, shadowOf(email).getResultCode(), shadowOf(email).getResultIntent());
        MainActivity main = (MainActivity) open(AppKt.nextStarted(app), "");
        BottomNavigationView bar = main.findViewById(R.id.bottomBar);
        for (int i = 1; i < bar.getMenu().size(); i++) {
            AppKt.openTab(main, bar.getMenu().getItem(i).getItemId());
            AppKt.settle();
            save(main, "tab-" + bar.getMenu().getItem(i).getTitle());
        }
        for (String item : ACCOUNT_MENU) {
            AppKt.openTab(main, R.id.myAccountFragment);
            try {
                AppKt.tap(main, item);
            } catch (IllegalStateException e) {
                System.out.println("app start: My account shows no " + item);
                continue;
            }
            AppKt.settle();
            Intent started = shadowOf(app).getNextStartedActivity();
            if (started != null && started.getComponent() != null) {
                open(started, "-" + item).finish();
                continue;
            }
            if (started != null) System.out.println("app start: " + item + " asks outside the app: " + started);
            save(main, item);
            AppKt.navOf(main).popBackStack(R.id.myAccountFragment, false);
        }
    }

    /** Starts the activity of [intent], lets it load, ends a splash video and saves its screen. */
    private Activity open(Intent intent, String suffix) throws Exception {
        Activity activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                .setup().get();
        AppKt.settle();
        ComposeKt.endSplashVideo(activity.getWindow().getDecorView());
        AppKt.settle();
        save(activity, activity.getClass().getSimpleName() + suffix);
        return activity;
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

    private void save(Activity activity, String name) throws IOException {
        String fileName = String.format("%02d-%s.png", ++screen, name);
        View root = activity.getWindow().getDecorView();
        // Laid out again as the tests see a screen (testing.relayout): a pager's page composes its rows only then
        AppKt.relayout(root);
        AppKt.settle();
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
