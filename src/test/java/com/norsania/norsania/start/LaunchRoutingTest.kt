package com.norsania.norsania.start

import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.VideoView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.norsania.norsania.ui.login.initial.InitialActivity
import com.norsania.norsania.ui.login.login.LoginHomeActivity
import com.norsania.norsania.ui.login.onboarding.OnboardingSliderActivity
import backend.NorsaniaBackend
import com.norsania.br.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration
import testing.endSplashVideo
import testing.composeDispatcherFreed
import testing.eventually
import testing.nextStarted
import testing.settle
import testing.tap
import testing.waitFor

/**
 * The app's start (job: app start): the launcher, with the app's own Application and component,
 * routes a fresh install to the onboarding, whose slider shows the intro video and then the backend's
 * banner; its "Continuar" marks the first launch done and opens
 * the login home, and the next launch goes straight to the login home.
 */
@RunWith(RobolectricTestRunner::class)
class LaunchRoutingTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val backend = NorsaniaBackend().start(0).also { System.setProperty("norsania.backend.url", it.baseUrl()) }

    @After
    fun stop() {
        System.clearProperty("norsania.backend.url")
        backend.stop()
    }

    @Test
    fun freshInstallGoesThroughOnboardingThenLaunchesOpenLogin() {
        composeDispatcherFreed()
        // Frames run only as the clock advances (the slider's video page animates without end)
        ShadowChoreographer.setPaused(true)
        assertEquals(OnboardingSliderActivity::class.java.name, launch())

        val onboarding = Robolectric.buildActivity(OnboardingSliderActivity::class.java).setup().get()
        idle()
        // The slider: the intro video, then the banner the backend gives for the slider's screen
        val pager = waitFor(onboarding) { it.config.getOrNull(SemanticsActions.ScrollToIndex) != null } ?: error("no slider")
        // the second page comes with the banner's answer (until then there is one page to scroll to)
        assertTrue(eventually { runCatching { pager.config[SemanticsActions.ScrollToIndex].action!!.invoke(1) }.getOrDefault(false) })
        assertTrue(backend.requests().any { it.path == "/api/v1/banners" })
        assertNotNull(waitFor(onboarding) { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains("background image") == true })
        tap(onboarding, "Continuar")
        assertEquals(LoginHomeActivity::class.java.name, nextStarted()?.component?.className)

        assertEquals(LoginHomeActivity::class.java.name, launch())
    }

    @Test
    fun theSplashVideoPlaysOnWhenTheUserComesBackToIt() {
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)
        val splash = Robolectric.buildActivity(InitialActivity::class.java, intent).setup()
        settle()
        val video = splash.get().findViewById<VideoView>(R.id.videoView)
        assertTrue(video.isPlaying)
        // The user leaves the app while the splash video plays and comes back: the video goes on,
        // as only its end takes the user past the splash
        splash.pause().stop().restart().start().resume()
        settle()
        assertTrue(video.isPlaying)
    }

    /** Starts the launcher activity of the manifest, ends its splash video and names the screen it opens. */
    private fun launch(): String? {
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)
        val splash = Robolectric.buildActivity(InitialActivity::class.java, intent).setup().get()
        settle()
        endSplashVideo(splash.window.decorView)
        return nextStarted()?.component?.className
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
}
