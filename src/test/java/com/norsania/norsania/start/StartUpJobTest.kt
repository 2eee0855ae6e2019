package com.norsania.norsania.start

import backend.NorsaniaBackend
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.appOn
import testing.eventually
import testing.launchMain

/**
 * The app's start-up initializers (androidx.startup, registered by the manifest): the stored member, signed in by the
 * launcher, is identified to Marketing Cloud by the trackers the start registers.
 */
@RunWith(RobolectricTestRunner::class)
class StartUpJobTest {
    private val backend = NorsaniaBackend().start(0)

    @After
    fun stop() = backend.stop()

    @Test
    fun theStartSetsUpTheSdksAndTheTrackers() {
        appOn(backend)
        launchMain()
        var profileId: String? = null
        assertTrue(eventually { SFMCSdk.requestSdk { profileId = it.identity.profileId }; profileId == "1001" })
        assertEquals("1001", profileId)
    }
}
