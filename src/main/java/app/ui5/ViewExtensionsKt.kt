/*
 * Extension helpers for Android views: edge-to-edge setup that turns system bar and keyboard
 * insets into view padding, visibility shortcuts, night mode detection, text change callbacks, and
 * syncing a TextInputLayout with a BaseInputCell. setupEdgeToEdge registers applyInsets as the
 * inset listener, so padding is recomputed on each inset dispatch. bindTextChanges is built on
 * addTextListener.
 */
package app.ui5

import android.content.Context
import android.content.res.Configuration
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.activity.enableEdgeToEdge
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import app.register.ui.BaseInputCell
import com.google.android.material.textfield.TextInputLayout
import com.norsania.br.R

fun ComponentActivity.setupEdgeToEdge(
    view: View,
    applyTop: Boolean = true,
    skipBottom: Boolean = false,
) {
    enableEdgeToEdge()
    if (isNightMode()) {
        WindowCompat.getInsetsController(window, window.decorView).apply {
            isAppearanceLightStatusBars = true
        }
    }
    ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
        applyInsets(skipBottom, applyTop, v, insets)
    }
}

private fun ComponentActivity.applyInsets(
    skipBottom: Boolean,
    applyTop: Boolean,
    v: View,
    insets: WindowInsetsCompat,
): WindowInsetsCompat {
    // The keyboard and system bars are combined, so bottom padding grows while the keyboard is
    // shown.
    val systemBars = insets.getInsets(WindowInsetsCompat.Type.ime() or WindowInsetsCompat.Type.systemBars())
    v.setBackgroundColor(ContextCompat.getColor(this, R.color.white))

    // skipBottom zeroes the top padding as well as the bottom. For example, applyTop=true and
    // skipBottom=true with a 24px status bar give a top padding of 0.
    val topInset = if (skipBottom || !applyTop) {
        0
    } else {
        systemBars.top
    }
    val bottomInsets = if (skipBottom) {
        0
    } else {
        systemBars.bottom
    }
    v.setPadding(systemBars.left, topInset, systemBars.right, bottomInsets)

    // Returning CONSUMED stops these insets from being dispatched on to child views.
    return WindowInsetsCompat.CONSUMED
}

fun View.hide() {
    visibility = View.GONE
}

fun View.makeInvisible() {
    visibility = View.INVISIBLE
}

fun Context.isNightMode(): Boolean {
    // Masks uiMode down to its night bits, so other mode flags in the same field do not affect the
    // comparison.
    return resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
}


fun TextInputLayout.bindTextChanges(onTextChanged: (text: String?) -> Unit) {
    editText?.let {
        it.addTextListener { s ->
            error = null
            onTextChanged(s)
        }
    }
}

fun EditText.addTextListener(
    onTextChanged: (text: String?) -> Unit
) {
    addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(s: Editable?) = Unit
        override fun beforeTextChanged(
            s: CharSequence?,
            start: Int,
            count: Int,
            after: Int
        ) = Unit

        // Only this callback forwards. The text arrives as a String, or as null when the
        // CharSequence is null.
        override fun onTextChanged(
            s: CharSequence?,
            start: Int,
            before: Int,
            count: Int
        ) = onTextChanged(s?.toString())
    })
}

fun TextInputLayout.bindFieldState(context: Context, fieldState: BaseInputCell?) {
    fieldState ?: return

    // Text is set only when it differs, which avoids resetting the cursor and re-firing text
    // listeners on every bind.
    if (fieldState.getText() != editText?.text.toString()) {
        editText?.setText(fieldState.getText())
    }

    // getError yields a string resource id, and null clears the error.
    error = fieldState.getError()?.let {
        context.getString(it)
    }
}

fun TextView.setStartDrawable(
    @DrawableRes drawableRes: Int
) {
    setCompoundDrawablesWithIntrinsicBounds(
        AppCompatResources.getDrawable(context, drawableRes), null, null, null
    )
}

fun View.show() {
    visibility = View.VISIBLE
}

fun View.setVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}
