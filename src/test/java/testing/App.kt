package testing

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.WindowManagerGlobal
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.norsania.norsania.ui.wallet.dialogs.SelectRefundMethodsDialog
import android.view.Choreographer
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.platform.ViewRootForTest
import kotlin.coroutines.ContinuationInterceptor
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.startup.AppInitializer
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.room.Room
import com.google.android.material.bottomnavigation.BottomNavigationView
import backend.NorsaniaBackend
import com.norsania.br.R
import com.norsania.local.database.room.NorsaniaRoomDataBase
import com.norsania.norsania.ui.login.initial.InitialActivity
import com.norsania.norsania.ui.login.login.LoginHomeActivity
import com.norsania.norsania.ui.main.MainActivity
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

/** The app's start for a job: [backend] set as the app's servers, not the first launch, the member ana@example.com stored (unless [signedIn] is false). */
fun appOn(backend: NorsaniaBackend, signedIn: Boolean = true) {
    composeDispatcherFreed()
    processStarted()
    System.setProperty("norsania.backend.url", backend.baseUrl())
    // Frames run only as the clock advances (else an endless Compose animation keeps the looper busy)
    ShadowChoreographer.setPaused(true)
    val app = RuntimeEnvironment.getApplication()
    // The system starts the manifest's providers with the process (Facebook's initializes its SDK); Robolectric only on first use
    app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers?.forEach { app.contentResolver.acquireContentProviderClient(it.authority)?.close() }
    val db = Room.databaseBuilder(app, NorsaniaRoomDataBase::class.java, "norsania.db").allowMainThreadQueries().build()
    runBlocking { if (signedIn) sessionOf(db).saveUserData("ana@example.com", "segredo1"); sessionOf(db).markFirstLaunchDone() }
}

/**
 * Compose's main dispatcher (AndroidUiDispatcher.Main) is one per JVM, and at a test's end Robolectric drops what waits
 * in the main looper and the Choreographer: a test that ends while a dispatch of it waits there leaves it "scheduled"
 * for good, and no later test's screen recomposes (which test suffers depends on the order of the suite). Runs what it
 * holds, so that it posts again.
 */
fun composeDispatcherFreed() {
    val dispatcher = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
    val field = { name: String -> AndroidUiDispatcher::class.java.getDeclaredField(name).apply { isAccessible = true } }
    if (field("scheduledTrampolineDispatch").getBoolean(dispatcher) || field("scheduledFrameDispatch").getBoolean(dispatcher))
        (field("dispatchCallback").get(dispatcher) as Choreographer.FrameCallback).doFrame(System.nanoTime())
}

/**
 * ProcessLifecycleOwner and androidx-startup's AppInitializer are one per JVM, and the activities a test leaves started
 * stay counted: as in a fresh process, no initializer has run yet (the manifest's startup provider attaches
 * ProcessLifecycleOwner to this test's Application) and no activity has started (the app's next activity start is its
 * ON_START, the last stop its ON_STOP).
 */
private fun processStarted() {
    AppInitializer::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
    val owner = ProcessLifecycleOwner.get()
    mapOf("startedCounter" to 0, "resumedCounter" to 0, "pauseSent" to true, "stopSent" to true).forEach { (name, value) ->
        ProcessLifecycleOwner::class.java.getDeclaredField(name).apply { isAccessible = true }.set(owner, value)
    }
}

/** The launcher activity opens [link] (the stored member signs in): the MainActivity it starts, set up. */
fun launchMain(link: String = "exampleshop://?section=index"): MainActivity = launchMainController(link).get()

/** [launchMain]'s MainActivity with its controller (to move it through its lifecycle). */
fun launchMainController(link: String = "exampleshop://?section=index"): ActivityController<MainActivity> {
    val app = RuntimeEnvironment.getApplication()
    val launcher = Robolectric.buildActivity(InitialActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link)).setClass(app, InitialActivity::class.java)).setup()
    val splash = launcher.get()
    settle()
    endSplashVideo(splash.window.decorView)
    val next = nextStarted(app) ?: error("the launcher started no screen")
    check(next.component?.className == MainActivity::class.java.name) { "the launcher opened ${next.component}" }
    val main = Robolectric.buildActivity(MainActivity::class.java, next).setup()
    // The launcher, covered by MainActivity, stops as on a device (and ends if it finished)
    launcher.pause().stop().also { if (splash.isFinishing) it.destroy() }
    return main.also { settle() }
}

/** The launcher with no stored member (see [appOn]): the login home it opens, set up. */
fun launchLoginHome(): LoginHomeActivity {
    val app = RuntimeEnvironment.getApplication()
    val splash = Robolectric.buildActivity(InitialActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
    settle()
    endSplashVideo(splash.window.decorView)
    val next = nextStarted(app) ?: error("the launcher started no screen")
    check(next.component?.className == LoginHomeActivity::class.java.name) { "the launcher opened ${next.component}" }
    return Robolectric.buildActivity(LoginHomeActivity::class.java, next).setup().get().also { settle() }
}

/** The screen [from] started for its result (its intent and the activity, set up), as [cls]. */
fun <T : Activity> startedForResult(from: Activity, cls: Class<T>): Pair<Intent, T> {
    val intent = shadowOf(from).nextStartedActivityForResult?.intent ?: error("no screen started for a result")
    check(intent.component?.className == cls.name) { "started ${intent.component}" }
    return intent to Robolectric.buildActivity(cls, intent).setup().get().also { settle() }
}

/** [child]'s result (its code and data) reaches [from], which started it with [intent]. */
fun resultTo(from: Activity, intent: Intent, child: Activity) {
    shadowOf(from).receiveResult(intent, shadowOf(child).resultCode, shadowOf(child).resultIntent)
    settle()
}

/** Opens the bottom bar's tab [item] of [main], as a member's tap does. */
fun openTab(main: MainActivity, item: Int) {
    main.findViewById<BottomNavigationView>(R.id.bottomBar).selectedItemId = item
    settle()
}

/** The app started on [backend] for its signed-in member (see [appOn], [launchMain]), My account's row [row] tapped (its text or tag). */
fun myAccount(backend: NorsaniaBackend, row: String): MainActivity {
    appOn(backend)
    return launchMain().also { openTab(it, R.id.myAccountFragment); tap(it, row) }
}

/** The screen of its own that [myAccount]'s [row] opens, as [cls], set up. */
fun <T : Activity> myAccountScreen(backend: NorsaniaBackend, row: String, cls: Class<T>): T {
    myAccount(backend, row)
    val intent = nextStarted() ?: error("\"$row\" opened no screen")
    check(intent.component?.className == cls.name) { "\"$row\" opened ${intent.component}" }
    return Robolectric.buildActivity(cls, intent).setup().get()
}

/** The main graph's controller of [main]. */
fun navOf(main: MainActivity): NavController =
    (main.supportFragmentManager.findFragmentById(R.id.fragment_container) as NavHostFragment).navController

/** The next activity the app started, waiting up to 10 s. */
fun nextStarted(app: Application = RuntimeEnvironment.getApplication()): Intent? {
    repeat(100) {
        shadowOf(Looper.getMainLooper()).idle()
        shadowOf(app).nextStartedActivity?.let { return it }
        Thread.sleep(100)
    }
    return null
}

/** Screens load on the backend's thread and animate: the main looper runs 1.5 s of frames. */
fun settle() = repeat(15) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(50) }

/** Every Compose root under [v] (each fragment may have its own). */
internal fun roots(v: View): List<ViewRootForTest> = when (v) {
    is ViewRootForTest -> listOf(v)
    is ViewGroup -> (0 until v.childCount).flatMap { roots(v.getChildAt(it)) }
    else -> emptyList()
}

/** Every semantics node of every Compose root under [view] (each fragment may have its own). */
fun nodes(view: View): List<SemanticsNode> = roots(view).flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true) }

/** Asks each Compose root under [view] to lay out again: under Robolectric a lazy list in a pager's page composes its rows only then. */
fun relayout(view: View) = roots(view).forEach { it.view.requestLayout() }

fun SemanticsNode.texts(): List<String> = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

/** Whether [done] comes to hold within about 15 s while the main looper runs (the backend answers on its own thread; a loaded machine is slow). */
fun eventually(done: () -> Boolean): Boolean {
    repeat(300) {
        if (done()) return true
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(50)
    }
    return false
}

/** The first node shown in [activity] that [match]es, waiting up to 5 s. */
fun waitFor(activity: Activity, match: (SemanticsNode) -> Boolean): SemanticsNode? {
    var found: SemanticsNode? = null
    eventually { relayout(activity.window.decorView); nodes(activity.window.decorView).firstOrNull(match).also { found = it } != null }
    return found
}

/** The shown views under [view] whose content description is [label]. */
fun labelled(view: View, label: String): List<View> = when {
    !view.isShown -> emptyList()
    view.contentDescription == label -> listOf(view)
    view is ViewGroup -> (0 until view.childCount).flatMap { labelled(view.getChildAt(it), label) }
    else -> emptyList()
}

/** The texts of the TextViews shown under [view]. */
fun viewTexts(view: View): List<String> = when {
    !view.isShown -> emptyList()
    view is TextView -> listOf(view.text.toString())
    view is ViewGroup -> (0 until view.childCount).flatMap { viewTexts(view.getChildAt(it)) }
    else -> emptyList()
}

/** Whether [activity] shows [text] (a Compose node or a TextView), waiting up to 5 s. */
fun shows(activity: Activity, text: String) = eventually {
    relayout(activity.window.decorView)
    (nodes(activity.window.decorView).flatMap { it.texts() } + viewTexts(activity.window.decorView)).any { it.contains(text) }
}

/** Taps the clickable node that shows [text] (or is tagged so) in [activity]; a disabled one is refused, as it refuses a user's tap. */
fun tap(activity: Activity, text: String) {
    val shown = { n: SemanticsNode ->
        n.config.getOrNull(SemanticsActions.OnClick) != null && (text in n.texts() || n.config.getOrNull(SemanticsProperties.TestTag) == text)
    }
    val node = waitFor(activity) { shown(it) && it.enabled() }
        ?: error(if (nodes(activity.window.decorView).any(shown)) "\"$text\" is disabled" else "no \"$text\" to tap")
    node.config[SemanticsActions.OnClick].action!!.invoke()
    settle()
}

/** Whether the node takes a user's input (a disabled control does not). */
fun SemanticsNode.enabled() = SemanticsProperties.Disabled !in config

/** Types [text] into the text field tagged [tag] in [activity], as the member does. */
fun typeIn(activity: Activity, tag: String, text: String) {
    val node = waitFor(activity) { n -> n.config.getOrNull(SemanticsActions.SetText) != null && n.config.getOrNull(SemanticsProperties.TestTag) == tag }
        ?: error("no \"$tag\" to type in")
    node.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
    settle()
}

/** The root views of the windows shown over the screens (a menu, a bottom sheet or a dialog is a window of its own). */
@Suppress("UNCHECKED_CAST")
fun windowsOver(): List<View> = (WindowManagerGlobal::class.java.getDeclaredField("mViews").apply { isAccessible = true }
    .get(WindowManagerGlobal.getInstance()) as List<View>).filter { (it.layoutParams as? WindowManager.LayoutParams)?.type != WindowManager.LayoutParams.TYPE_BASE_APPLICATION }

/** Whether a window shown over the screens holds a progress indicator (a loading dialog). */
fun progressOver() = windowsOver().any { hasProgress(it) }

private fun hasProgress(v: View): Boolean = v is ProgressBar && v.isShown || v is ViewGroup && (0 until v.childCount).any { hasProgress(v.getChildAt(it)) }

/** Whether a window shown over the screens (a menu, a sheet, a dialog) shows [text], waiting up to 15 s. */
fun showsOver(text: String) = eventually {
    windowsOver().any { w -> (nodes(w).flatMap { it.texts() } + viewTexts(w)).any { it.contains(text) } }
}

/** Taps the enabled clickable node that shows [text] in a window shown over the screens (a drop-down's menu, a bottom sheet). */
fun tapOver(text: String) {
    var found: SemanticsNode? = null
    eventually {
        found = windowsOver().flatMap { nodes(it) }
            .firstOrNull { it.config.getOrNull(SemanticsActions.OnClick) != null && it.enabled() && text in it.texts() }
        found != null
    }
    (found ?: error("no \"$text\" to tap over the screen")).config[SemanticsActions.OnClick].action!!.invoke()
    settle()
}

/** Picks [label] in the refund-method dialog shown in [manager] and continues, as the member does ("Continuar" waits for a method). */
fun pickRefundMethod(manager: FragmentManager, label: String) {
    var dialog: SelectRefundMethodsDialog? = null
    check(eventually { manager.fragments.filterIsInstance<SelectRefundMethodsDialog>().firstOrNull().also { dialog = it } != null }) { "no refund method to pick" }
    check(!dialog!!.binding.btnContinue.isEnabled) { "\"Continuar\" is on before a refund method is picked" }
    val group = dialog!!.binding.radioGroup
    (0 until group.childCount).map { group.getChildAt(it) as RadioButton }.first { it.text == label }.performClick()
    dialog!!.binding.btnContinue.performClick()
    settle()
}
