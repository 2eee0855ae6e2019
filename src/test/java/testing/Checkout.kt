package testing

import android.app.Activity
import android.view.View
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import backend.NorsaniaBackend
import com.norsania.br.R
import com.norsania.norsania.ui.main.MainActivity
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.robolectric.android.controller.ActivityController

/** POSTs the form [fields] to the stand-in's [path] as its member last signed in (as the app's own calls would). */
fun NorsaniaBackend.post(path: String, vararg fields: Pair<String, String>): String =
    OkHttpClient().newCall(Request.Builder().url(baseUrl() + path)
        .post(FormBody.Builder().apply { fields.forEach { add(it.first, it.second) } }.build()).build()).execute().use { it.body!!.string() }

/** Signs ana@example.com in on the stand-in, as the app does, so that [post] acts for her before the app starts. */
fun NorsaniaBackend.signIn() = post("/auth/login", "member_login_email" to "ana@example.com", "member_login_password" to "segredo1")

private fun tagged(node: SemanticsNode, tag: String) = node.config.getOrNull(SemanticsProperties.TestTag) == tag

/** Every node of the Compose roots under [view], unmerged (a field's tag inside a clickable drop-down stays its own node). */
private fun allNodes(view: View) = roots(view).flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false) }

/** The first unmerged node in [activity] tagged [tag], waiting up to 15 s. */
fun taggedIn(activity: Activity, tag: String): SemanticsNode? {
    var found: SemanticsNode? = null
    eventually {
        roots(activity.window.decorView).forEach { it.view.requestLayout() }
        found = allNodes(activity.window.decorView).firstOrNull { tagged(it, tag) }
        found != null
    }
    return found
}

/** Taps the node tagged [tag] in [activity] (or the first clickable one inside it), as the member does; a disabled one is refused. */
fun tapTag(activity: Activity, tag: String) {
    val node = taggedIn(activity, tag) ?: error("no $tag")
    (findNode(node) { it.config.getOrNull(SemanticsActions.OnClick) != null } ?: error("nothing to tap in $tag"))
        .also { check(it.enabled()) { "$tag is disabled" } }.config[SemanticsActions.OnClick].action!!.invoke()
    settle()
}

/** Types [text] into the text field tagged [tag] in [activity] (its whole value). */
fun typeInto(activity: Activity, tag: String, text: String) {
    val node = taggedIn(activity, tag) ?: error("no $tag")
    (findNode(node) { it.config.getOrNull(SemanticsActions.SetText) != null } ?: error("no text field in $tag"))
        .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
    settle()
}

/** The error the field tagged [tag] in [activity] shows, or null. */
fun errorOf(activity: Activity, tag: String): String? =
    taggedIn(activity, tag)?.let { findNode(it) { n -> n.config.getOrNull(SemanticsProperties.Error) != null } }
        ?.config?.getOrNull(SemanticsProperties.Error)

/** The text the field tagged [tag] in [activity] holds. */
fun valueOf(activity: Activity, tag: String): String? =
    taggedIn(activity, tag)?.let { findNode(it) { n -> n.config.getOrNull(SemanticsProperties.EditableText) != null } }
        ?.config?.getOrNull(SemanticsProperties.EditableText)?.text

/** Opens the drop-down whose field is tagged [tag] and picks [option] in its menu. */
fun pick(activity: Activity, tag: String, option: String) {
    var node = taggedIn(activity, tag) ?: error("no $tag")
    while (!tagged(node, "input_dropdown_menu_text")) node = node.parent ?: error("$tag is in no drop-down")
    node.config[SemanticsActions.OnClick].action!!.invoke()
    settle()
    tapOver(option)
}

/** Taps the node tagged [tag] in a window over the screens (a bottom sheet's button). */
fun tapOverTag(tag: String) {
    var found: SemanticsNode? = null
    eventually {
        found = windowsOver().flatMap { allNodes(it) }.firstOrNull { tagged(it, tag) && it.config.getOrNull(SemanticsActions.OnClick) != null }
        found != null
    }
    (found ?: error("no $tag over the screen")).config[SemanticsActions.OnClick].action!!.invoke()
    settle()
}

/** The app started with the signed-in member, [quantity] of the stock [stock] in her basket, the Basket tab's purchase tapped: the checkout. */
fun checkoutOn(backend: NorsaniaBackend, stock: String = "900011", quantity: Int = 1): MainActivity =
    checkoutControllerOn(backend, stock, quantity).get()

/** [checkoutOn]'s MainActivity with its controller (to leave the app and come back). */
fun checkoutControllerOn(backend: NorsaniaBackend, stock: String = "900011", quantity: Int = 1): ActivityController<MainActivity> {
    appOn(backend)
    val controller = launchMainController()
    val main = controller.get()
    backend.post("/mycart/addProduct", "product" to stock, "quantity" to quantity.toString())
    openTab(main, R.id.basketFragment)
    tapTag(main, "button_purchase")
    check(navOf(main).currentDestination?.id == R.id.checkoutFragment) { "the purchase opened ${navOf(main).currentDestination}" }
    return controller
}

/** Fills the new card's form with a valid Visa card. */
fun fillCard(main: MainActivity) {
    typeInto(main, "checkout_new_card_number_input", "4111111111111111")
    typeInto(main, "checkout_new_card_holder_input", "ANA SOUZA")
    pick(main, "checkout_new_card_month_input", "03")
    pick(main, "checkout_new_card_year_input", "2030")
    typeInto(main, "checkout_new_card_cvv_input", "737")
}

/** Buys with the terms ticked and the delivery address confirmed in the secure-address sheet. */
fun buy(main: MainActivity) {
    tapTag(main, "checkout_privacy_policy_checkbox")
    tapTag(main, "button_purchase")
    tapOverTag("button_confirm_address")
}
