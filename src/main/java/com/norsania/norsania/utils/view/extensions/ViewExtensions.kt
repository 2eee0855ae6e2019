package com.norsania.norsania.utils.view.extensions

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.AdapterView
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.annotation.StyleRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat

import com.norsania.norsania.extensions.color
import com.norsania.norsania.utils.L
import com.norsania.norsania.utils.UtilsView

import java.util.concurrent.atomic.AtomicInteger

private const val TAG = "ViewExtensions"

/**
 * Hides this view from the user. A gone view does not take any space in the layout.
 *
 * @see visible
 * @see invisible
 */
fun View.gone() {
    visibility = View.GONE
}

/**
 * Makes this view visible to the user.
 *
 * @see gone
 * @see invisible
 */
fun View.visible() {
    visibility = View.VISIBLE
}

/**
 * Hides this view from the user while leaving an empty space of its size on screen, instead of
 * collapsing it.
 *
 * @see gone
 * @see visible
 */
fun View.invisible() {
    visibility = View.INVISIBLE
}

/**
 * Makes this view visible or gone depending on the boolean value.
 *
 * @see gone
 * @see visible
 */
fun View.visible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

/**
 * Inflates the provided view inside this view group.
 *
 * @param resource The resource ID.
 * @param attachToRoot Whether inflated hierarchy should be attached to the root.
 *
 * @return The root view.
 */
fun ViewGroup.inflate(@LayoutRes resource: Int, attachToRoot: Boolean = false): View
        = LayoutInflater.from(context).inflate(resource, this, attachToRoot)

/**
 * Sets a text style for a TextView.
 *
 * @param style The style resource.
 */
fun TextView.setStyle(@StyleRes style: Int) = TextViewCompat.setTextAppearance(this, style)


/**
 * @see [View.GONE]
 *
 * @return True if the visibility of this view is GONE, false otherwise
 */
fun View.isGone(): Boolean {
    return this.visibility == View.GONE
}

/**
 * @see [View.VISIBLE]
 *
 * @return True if the visibility of this view is VISIBLE, false otherwise
 */
fun View.isVisible(): Boolean {
    return this.visibility == View.VISIBLE
}

/**
 * @see [View.INVISIBLE]
 *
 * @return True if the visibility of this view is INVISIBLE, false otherwise
 */
fun View.isInvisible(): Boolean {
    return this.visibility == View.INVISIBLE
}

/**
 * Checks if contentText is empty or null. If it is empty the view is hidden so it doesn't
 * take extra space in the layout
 */
fun TextView.setTextOrHideIfNull(contentText: CharSequence?) {
    // Null and "" both hide the view. A non-empty text makes it visible again, so a view
    // hidden earlier is shown.
    if (TextUtils.isEmpty(contentText)) {
        this.gone()
    } else {
        this.text = contentText
        this.visible()
    }
}

fun TextView.setTextColor(strColor: String?) {
    // A null string does nothing. An unparseable one is logged and the current color is kept.
    strColor?.let { hex ->
        try {
            setTextColor(Color.parseColor(hex))
        } catch (iae: IllegalArgumentException) {
            //may throw if the string is not a color
            L.LOGE(TAG, "Error parsing a color, wrong format")
        }
    }
}

fun TextView.setColor(@ColorRes colorResId: Int) {
    setTextColor(context.color(colorResId))
}

// Sets the vectors as compound drawables in the order left, top, right, bottom.
// From Lollipop on they are loaded through AppCompatResources, before through VectorDrawableCompat.
fun TextView.setCompoundVectors(resourcesIds: Array<Int?>) {
    // Index 0 to 3 map to left, top, right, bottom. Null ids leave that side empty, and more than
    // four ids would overflow this array.
    val drawables = arrayOfNulls<Drawable?>(4)
    val vectorDrawablesEnabled = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
    resourcesIds.forEachIndexed { index, it ->
        if (it != null) {
            drawables[index] = if (vectorDrawablesEnabled)
                AppCompatResources.getDrawable(context, it)
            else
                VectorDrawableCompat.create(context.resources, it, null)
        }

    }
    // Sides without a drawable are cleared, not left as they were.
    setCompoundDrawablesWithIntrinsicBounds(drawables[0],
            drawables[1], drawables[2], drawables[3])
}

fun TextView.setCompoundVectors(@DrawableRes left: Int? = null, @DrawableRes top: Int? = null,
                                @DrawableRes right: Int? = null, @DrawableRes bottom: Int? = null) {

    // With no arguments, all four compound drawables are removed.
    setCompoundVectors(arrayOf(left, top, right, bottom))
}

fun CardView.setBackgroundColor(strColor: String?) {
    // A null string leaves the card color unchanged. A bad format is only logged.
    strColor?.let { hex ->
        try {
            setCardBackgroundColor(Color.parseColor(hex))
        } catch (iae: IllegalArgumentException) {
            //may throw if the string is not a color
            L.LOGE(TAG, "Error parsing a color, wrong format")
        }
    }
}

fun View.setBackgroundColor(strColor: String?) {
    // A null string leaves the background unchanged. A bad format is only logged.
    strColor?.let { hex ->
        try {
            setBackgroundColor(Color.parseColor(hex))
        } catch (iae: IllegalArgumentException) {
            //may throw if the string is not a color
            L.LOGE(TAG, "Error parsing a color, wrong format")
        }
    }
}

fun View.fadeIn() {
    // Alpha is reset first, so the fade always starts from fully transparent, even if the view was
    // already shown.
    this.alpha = 0f
    this.animate().alpha(1f).setDuration(300).start()
}

fun View.fadeOut() {
    // The view stays in the layout and still receives touches at alpha 0.
    this.animate().alpha(0f).setDuration(300).start()
}

fun View.fadeOutAnd(action: () -> Unit) {
    // Before Jelly Bean there is no end action, so the action runs at once without any fade.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
        this.animate().alpha(0f).setDuration(300).withEndAction {
            action()
        }.start()
    } else {
        action()
    }
}

fun TextView.setLeftDrawable(resInt:Int) {
    this.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, resInt), null, null, null)
}

fun TextView.setBackgroundVector(resourceId: Int?) {
    // A null resource id yields a null drawable, which clears the background.
    val drawable = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
        if(resourceId != null) AppCompatResources.getDrawable(context, resourceId) else null
    }else{
        if(resourceId != null) VectorDrawableCompat.create(context.resources, resourceId, null) else null
    }

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
        background = drawable
    } else {
        @Suppress("deprecation")
        setBackgroundDrawable(drawable)
    }

}

/**
 * Starts at 1 because 0 is not used as a generated view id.
 */
private val sNextGeneratedId = AtomicInteger(1)

fun generateUniqueViewId(): Int {
    // Before API 17 the ids come from this counter. From API 17 on they come from the platform
    // generator, which does not share it.
    return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
        var result: Int
        var newValue: Int
        // Compare-and-set loop: if another thread moved the counter in between, the read is
        // retried. For example, a counter at 0x00FFFFFF returns that value and is reset to 1.
        do {
            result = sNextGeneratedId.get()
            // aapt-generated IDs have the high byte nonzero; clamp to the range under that.
            newValue = result + 1
            if (newValue > 0x00FFFFFF) newValue = 1 // Roll over to 1, not 0.
        } while (!sNextGeneratedId.compareAndSet(result, newValue))
        return result
    } else{
            return View.generateViewId()
        }

}

fun Spinner.setOnItemSelectedListener(onItemSelected: (Int) -> Unit) {
    this.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
        ) {
            // Only the position is forwarded. The parent, view and row id are dropped.
            onItemSelected.invoke(position)
        }

        // Clearing the selection does not call the callback.
        override fun onNothingSelected(parent: AdapterView<*>?) {}
    }
}

fun EditText.onTextChanged(onTextChanged: (String?) -> Unit) {
    this.addTextChangedListener(object : TextWatcher {
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Fires on every edit with the full current text, or null if the sequence is null.
            onTextChanged.invoke(s?.toString())
        }

        override fun afterTextChanged(s: Editable?) {}
        override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
        ) {
        }
    })
}

fun EditText.onSubmit(func: () -> Unit) {
    setOnEditorActionListener { _, actionId, _ ->
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            func()
        }
        // Only Done is reported as handled. Other actions keep their default behaviour.
        actionId == EditorInfo.IME_ACTION_DONE
    }
}

/**
 * Children are listed in index order from a snapshot of childCount taken when called.
 */
fun ViewGroup.getChildList() = (0 until childCount).map { getChildAt(it) }

fun View.hideKeyboardOnTouchOutsideEditTexts(){
    //OnTouchOutside part
    if (this is ViewGroup) {
        for (i in getChildList()){
            i?.hideKeyboardOnTouchOutsideEditTexts()
        }
    } else if (this !is EditText) {
        // This replaces any touch listener the view already had.
        this.setOnTouchListener{ v, _ ->
            UtilsView.hideKeyboard(context, v)
            // Returning false leaves the touch unconsumed, so clicks and other handling on the
            // view still work.
            false
        }
    }
}
