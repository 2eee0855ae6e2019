package app.onboarding

import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.auth3.BannerRepository
import app.platform.AndroidResourceProvider
import app.usecase.LoadSummaryUseCase
import app.usecase.OrderSyncUseCase
import backend.NorsaniaBackend
import com.norsania.data.repositories.BannerRepositoryImpl
import com.norsania.local.database.room.NorsaniaRoomDataBase
import events.UiEvent
import feature.usecase.FeatureListUseCase
import kotlinx.coroutines.Dispatchers
import mappers.BannerMapper
import onboarding.OnboardingEvent
import onboarding.model.OnboardingPage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.accounts
import testing.awaitEvents
import testing.awaitUntil
import testing.service
import testing.sessionOf

/** Onboarding slider: the first start shows it (the intro video first); finishing it is remembered, so the next start skips it. */
@RunWith(RobolectricTestRunner::class)
class OnboardingViewModelTest {

    private val backend = NorsaniaBackend().start(0)
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val db = Room.inMemoryDatabaseBuilder(context, NorsaniaRoomDataBase::class.java).build()
    private val accounts = backend.accounts(sessionOf(db))

    private fun start() = OnboardingViewModel(
        FeatureListUseCase(BannerRepositoryImpl(BannerRepository(backend.service()), AndroidResourceProvider(context), BannerMapper(backend.baseUrl()), Dispatchers.IO)),
        LoadSummaryUseCase(accounts),
        OrderSyncUseCase(accounts),
    )

    @After
    fun stop() {
        backend.stop()
        db.close()
    }

    @Test
    fun theSliderShowsOnTheFirstStartOnly() {
        val first = start()
        first.startLoadingBanners()
        awaitUntil { !first.stateFlow.value.isLoading && first.stateFlow.value.pages.isNotEmpty() }
        assertEquals(OnboardingPage.ContentPage("https://cdn.example/onboarding.mp4"), first.stateFlow.value.pages.first())
        assertEquals(listOf<UiEvent>(OnboardingEvent.Finished), awaitEvents(first.eventFlow) { first.completeFirstLaunch() })

        val second = start()
        assertEquals(listOf<UiEvent>(OnboardingEvent.Finished), awaitEvents(second.eventFlow) { second.startLoadingBanners() })
        assertTrue(second.stateFlow.value.pages.isEmpty())
    }
}
