package com.norsania.norsania.start

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.norsania.norsania.ui.login.initial.InitialActivity
import com.norsania.norsania.ui.login.login.LoginHomeActivity
import com.norsania.norsania.ui.login.onboarding.OnboardingSliderActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.endSplashVideo
import testing.findNode
import testing.composeRoot

/**
 * The app's start (job: app start): the launcher, with the app's own Application and component,
 * routes a fresh install to the onboarding; its "Continuar" marks the first launch done and opens
 * the login home, and the next launch goes straight to the login home.
 */
@RunWith(RobolectricTestRunner::class)
class LaunchRoutingTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    @Test
    fun freshInstallGoesThroughOnboardingThenLaunchesOpenLogin() {
        assertEquals(OnboardingSliderActivity::class.java.name, launch())

        val onboarding = Robolectric.buildActivity(OnboardingSliderActivity::class.java).setup().get()
        idle()
        click(onboarding, "Continuar")
        assertEquals(LoginHomeActivity::class.java.name, nextScreen())

        assertEquals(LoginHomeActivity::class.java.name, launch())
    }

    /** Starts the launcher activity of the manifest, ends its splash video and names the screen it opens. */
    private fun launch(): String? {
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)
        val splash = Robolectric.buildActivity(InitialActivity::class.java, intent).setup().get()
        idle()
        endSplashVideo(splash.window.decorView)
        return nextScreen()
    }

    private fun nextScreen(): String? {
        repeat(20) {
            idle()
            shadowOf(app).nextStartedActivity?.let { return it.component?.className }
            Thread.sleep(100)
        }
        return null
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun click(activity: Activity, text: String) {
        val root = composeRoot(activity.window.decorView) ?: error("no Compose content")
        val node = findNode(root.semanticsOwner.rootSemanticsNode) { node ->
            node.config.getOrNull(SemanticsActions.OnClick) != null &&
                node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text }
        } ?: error("no \"$text\" to click")
        node.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }
}
