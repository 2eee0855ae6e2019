package app.checkout.job

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.fragment.NavHostFragment
import androidx.room.Room
import backend.NorsaniaBackend
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.norsania.br.R
import com.norsania.local.database.room.NorsaniaRoomDataBase
import com.norsania.norsania.ui.login.initial.InitialActivity
import com.norsania.norsania.ui.main.MainActivity
import kotlinx.coroutines.runBlocking
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.sessionOf
import java.time.Duration
import testing.endSplashVideo
import testing.composeDispatcherFreed
import app.validatephone.PhoneValidationDialog

/**
 * Basket -> checkout from the app's start: a signed-in member (stored credentials) opens the app,
 * the Basket tab totals the item the backend holds, and its purchase opens the checkout with that total
 * and the payment methods; Pix chosen, terms ticked, buying asks for the phone's SMS validation.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1500dp")
class CheckoutFromStartJobTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    @Test
    fun aSignedInMembersBasketOpensTheCheckoutFromTheAppStart() {
        composeDispatcherFreed()
        val backend = NorsaniaBackend().start(0)
        System.setProperty("norsania.backend.url", backend.baseUrl())
        try {
            val db = Room.databaseBuilder(app, NorsaniaRoomDataBase::class.java, "norsania.db").allowMainThreadQueries().build()
            runBlocking { sessionOf(db).saveUserData("ana@example.com", "segredo1"); sessionOf(db).markFirstLaunchDone() }

            // The launcher signs the member in with the stored credentials and opens MainActivity
            val link = Intent(Intent.ACTION_VIEW, Uri.parse("exampleshop://?section=index")).setClass(app, InitialActivity::class.java)
            val splash = Robolectric.buildActivity(InitialActivity::class.java, link).setup().get()
            idle()
            endSplashVideo(splash.window.decorView)
            val next = nextStarted()
            assertEquals(MainActivity::class.java.name, next?.component?.className)

            // The backend holds one T-shirt (size P) in the member's basket
            OkHttpClient().newCall(Request.Builder().url(backend.baseUrl().trimEnd('/') + "/mycart/addProduct")
                .post(FormBody.Builder().add("product", "900011").add("quantity", "1").build()).build()).execute().close()

            val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
            idle()
            val host = main.supportFragmentManager.findFragmentById(R.id.fragment_container) as NavHostFragment
            main.findViewById<BottomNavigationView>(R.id.bottomBar).selectedItemId = R.id.basketFragment
            frames()
            assertEquals(R.id.basketFragment, host.navController.currentDestination?.id)
            // The basket's total box counts the backend's item; its purchase opens the checkout (CheckoutFragment)
            val total = waitFor(main.window.decorView) { text(it, "Total: R$") } ?: error("no basket total")
            val totalText = total.config[SemanticsProperties.Text].joinToString()
            assertEquals("Total: R$ 74,80", totalText) // 59,90 + 14,90 delivery
            click(main.window.decorView, "button_purchase")
            assertEquals(R.id.checkoutFragment, host.navController.currentDestination?.id)

            // The checkout (the component's view model over the delegate factory) loads the basket's payment data
            // and shows the same total and the payment methods the backend offers
            assertNotNull(waitFor(main.window.decorView) { it.config.getOrNull(SemanticsProperties.TestTag) == "checkout_card_payment_section" })
            assertNotNull(waitFor(main.window.decorView) { text(it, totalText) && it.parent?.config?.getOrNull(SemanticsProperties.TestTag) == "checkout_total_box" })
            assertTrue(backend.requests().any { it.toString() == "GET /api/finances/payment/v1" })
            assertFalse(main.findViewById<View>(R.id.bottomBar).isShown) // the checkout is full screen: no bottom bar

            // Pix chosen reaches the backend; with the terms ticked, buying first asks the member (phone not yet
            // validated on the stand-in) to validate the phone by SMS
            click(main.window.decorView, "checkout_pix_payment_section")
            assertTrue(backend.requests().any { it.path == "/api/finances/payment/v1/summary/1" && it.form["paymentMethodSelected"] == "pix" })
            click(main.window.decorView, "checkout_privacy_policy_checkbox")
            click(main.window.decorView, "button_purchase")
            assertTrue(main.supportFragmentManager.fragments.any { it is PhoneValidationDialog })
        } finally {
            System.clearProperty("norsania.backend.url")
            backend.stop()
        }
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun frames() = repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(50) }

    private fun nextStarted(): Intent? {
        repeat(30) {
            idle()
            shadowOf(app).nextStartedActivity?.let { return it }
            Thread.sleep(100)
        }
        return null
    }

    /** Every Compose root under [view] (each tab's fragment has its own). */
    private fun composeRoots(view: View): List<ViewRootForTest> = when (view) {
        is ViewRootForTest -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { composeRoots(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun nodes(view: View): List<SemanticsNode> = composeRoots(view).flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false) }

    private fun text(node: SemanticsNode, text: String) = node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text.contains(text) }

    /** The first node under [view] matching [match], waiting up to 5 s while the backend answers. */
    private fun waitFor(view: View, match: (SemanticsNode) -> Boolean): SemanticsNode? {
        repeat(50) {
            composeRoots(view).forEach { it.view.requestLayout() } // Robolectric lays out a lazy list's new rows only when asked
            nodes(view).firstOrNull(match)?.let { return it }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(50)
        }
        return null
    }

    /** Clicks the first clickable node in the one tagged [tag]. */
    private fun click(view: View, tag: String) {
        val node = waitFor(view) { it.config.getOrNull(SemanticsProperties.TestTag) == tag } ?: error("no $tag")
        fun clickable(n: SemanticsNode): SemanticsNode? =
            if (n.config.getOrNull(SemanticsActions.OnClick) != null) n else n.children.firstNotNullOfOrNull { clickable(it) }
        clickable(node)!!.config[SemanticsActions.OnClick].action!!.invoke()
        frames()
    }
}
