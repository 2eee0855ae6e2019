package com.norsania.norsania.ui.myaccount.favorites

import backend.NorsaniaBackend
import com.norsania.br.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.appOn
import testing.launchMain
import testing.openTab
import testing.navOf
import testing.shows
import testing.tap
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/** Favourite brands from the app's start: My account -> "Marcas favoritas" lists the member's favourite on the stand-in. */
@RunWith(RobolectricTestRunner::class)
class MyGarlaLorJobTest {
    private val backend = NorsaniaBackend().start(0)

    @After
    fun stop() = backend.stop()

    @Test
    fun theMembersFavouriteBrandIsListed() {
        appOn(backend)
        val main = launchMain()
        // The member liked the brand Mareta (the stand-in holds it)
        OkHttpClient().newCall(Request.Builder().url(backend.baseUrl().trimEnd('/') + "/api/v1/favorites/brands")
            .post("""{"brand_id":"mareta"}""".toRequestBody("application/json".toMediaType())).build()).execute().close()
        openTab(main, R.id.myAccountFragment)
        tap(main, "Marcas favoritas")
        assertTrue(shows(main, "Mareta"))
    }
}
