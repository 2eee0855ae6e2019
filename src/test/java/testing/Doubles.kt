package testing

import android.os.Looper
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import org.robolectric.Shadows.shadowOf

/** An interface of the app answered by [answer] (method name, arguments): doubles for the rule tests (a job test runs the real wiring). */
inline fun <reified T> proxy(crossinline answer: (String, Array<Any?>) -> Any?): T =
    Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, args -> answer(m.name, args ?: arrayOf()) } as T

/** The events [flow] emits while [action] runs and the main looper drains. */
fun <E> eventsOf(flow: Flow<E>, action: () -> Unit): List<E> {
    val events = mutableListOf<E>()
    val scope = CoroutineScope(Dispatchers.Main.immediate)
    scope.launch { flow.collect { events += it } }
    action()
    shadowOf(Looper.getMainLooper()).idle()
    scope.cancel()
    return events
}
