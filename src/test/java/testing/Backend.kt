package testing

import android.os.Looper
import api.AccountApi
import app.auth.CookieStorage
import app.auth3.AuthRepository
import app.data.mapper.PreferencesMapper
import app.di.DaoModule
import app.di.RepositoryModule
import app.di3.NetworkModule
import backend.NorsaniaBackend
import com.norsania.data.repositories.AuthRepositoryImpl
import com.norsania.local.database.room.NorsaniaRoomDataBase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import mappers.LoginDataMapper
import org.robolectric.Shadows.shadowOf
import preferences.CartApi
import retrofit2.Retrofit

/** A Retrofit service of the app on the backend stand-in, read with the app's converter (NetworkModule). */
inline fun <reified T> NorsaniaBackend.service(): T = Retrofit.Builder().baseUrl(baseUrl())
    .addConverterFactory(NetworkModule().provideConverterFactory()).build().create(T::class.java)

/** The account contract as the component builds it (AuthRepositoryImpl over AuthRepository) on the backend; [session] stores the credentials. */
fun NorsaniaBackend.accounts(session: CartApi = proxy { _, _ -> Unit }): AccountApi =
    AuthRepositoryImpl(session, AuthRepository(service()), LoginDataMapper(), proxy<CookieStorage> { _, _ -> Unit }, Dispatchers.IO)

/** The app's stored session (credentials, first-launch flag) in [db], as the component builds it (DaoModule, app.di.RepositoryModule). */
fun sessionOf(db: NorsaniaRoomDataBase): CartApi = DaoModule().let {
    RepositoryModule().provideUserDataRepository(it.provideCredentialsDataSource(db.cacheDao), it.providePreferencesDataSource(db.cartDao, PreferencesMapper()))
}

/** Drains the main looper until [done] holds (the backend answers on its own thread; 5 s at most). */
fun awaitUntil(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 5_000
    do {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        Thread.sleep(10)
    } while (System.currentTimeMillis() < end)
}

/** The events [flow] emits while [action] runs, waiting until [count] came. */
fun <E> awaitEvents(flow: Flow<E>, count: Int = 1, action: () -> Unit): List<E> {
    val events = mutableListOf<E>()
    val scope = CoroutineScope(Dispatchers.Main.immediate)
    scope.launch { flow.collect { events += it } }
    action()
    awaitUntil { events.size >= count }
    scope.cancel()
    return events
}
