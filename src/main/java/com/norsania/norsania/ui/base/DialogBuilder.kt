/*
 * Builds AppCompat AlertDialogs through a sealed builder with two variants: one with a title, a
 * message and up to three buttons, and one whose body is an inflated layout. Callers first fill a
 * variant's fields and callbacks, then call build. build makes a builder themed with
 * AppThemeDialog and hands it to the variant's configureDialog, which returns the finished dialog.
 */
package com.norsania.norsania.ui.base

import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AlertDialog
import com.norsania.norsania.R

@DialogDsl
sealed class DialogBuilder(internal val context: Context) {
    /**
     * Creates AlertDialog with a custom style
     */
    private fun createDialog() = AlertDialog.Builder(
            context,
            R.style.AppThemeDialog
    )

    /**
     * Facade method to abstract away the creation of the AlertDialog
     */
    fun build() = configureDialog(createDialog())

    /**
     * Each variant must apply its own settings to the given builder and return the created dialog;
     * build is the only caller shown.
     */
    abstract fun configureDialog(builder: AlertDialog.Builder): AlertDialog


    /**
     * BasicDialog allows the creation of a standard dialog with
     * a title, a message and a positive, negative and/or neutral button
     */
    @DialogDsl
    class NativeBasicDialog(context: Context) : DialogBuilder(context) {
        internal var title: String? = null
        internal var message: String = ""

        /**
         * Each slot holds at most one button, and calling confirm, cancel or neutral again
         * replaces the earlier one.
         */
        private var actionYes: ButtonBuilder? = null
        private var actionNo: ButtonBuilder? = null
        private var actionNeutral: ButtonBuilder? = null

        /**
         * The buttons are applied to this builder before create, because builder settings made
         * after create do not reach the dialog that was already created.
         */
        override fun configureDialog(builder: AlertDialog.Builder) = builder.apply {
            setTitle(title)
            setMessage(message)
            actionYes?.build(this)
            actionNo?.build(this)
            actionNeutral?.build(this)
        }.create()

        /**
         * Stores a positive button with this title and action, replacing any earlier one.
         */
        fun confirm(title: Any, function: (DialogInterface) -> Unit) {
            this.actionYes = ButtonBuilder.Positive(context).apply {
                this.title = title
                this.action = function
            }
        }

        fun cancel(title: Any, function: (DialogInterface) -> Unit) {
            this.actionNo = ButtonBuilder.Negative(context).apply {
                this.title = title
                this.action = function
            }
        }

        fun neutral(title: Any, function: (DialogInterface) -> Unit) {
            this.actionNeutral = ButtonBuilder.Neutral(context).apply {
                this.title = title
                this.action = function
            }
        }
    }

    /**
     * CustomDialog allows creating a dialog which has
     * a custom view inflated within it as its body/view part
     */
    @DialogDsl
    open class CustomBodyDialog(context: Context) : DialogBuilder(context) {
        var cancelable: Boolean = true

        @LayoutRes
        var layout: Int = 0

        internal var title: Any? = null

        private var bind: ((View, AlertDialog) -> Unit)? = null

        private var onWindow: ((Window) -> Unit)? = null

        fun onBind(function: (View, AlertDialog) -> Unit) {
            this.bind = function
        }

        fun onWindow(function: (Window) -> Unit) {
            this.onWindow = function
        }

        /**
         * The view is inflated with no parent, so the layout's root params are dropped, and it is
         * set on the builder before create. The title, cancelable flag and callbacks then act on
         * the created dialog itself. For the title, an Int is looked up as a string resource
         * through parseTitle, a String is used as is, and null clears the title.
         */
        override fun configureDialog(builder: AlertDialog.Builder): AlertDialog {
            val inflatedView = LayoutInflater.from(context).inflate(layout, null, false)

            builder.setView(inflatedView)

            return builder.create().also { dialog ->
                if (title == null) {
                    dialog.setTitle(null)
                } else {
                    dialog.setTitle(parseTitle(dialog.context, title!!))
                }

                dialog.setCancelable(cancelable)
                // bind runs after the title and cancelable flag are set, so it receives the
                // configured dialog along with the inflated body view.
                bind?.invoke(inflatedView, dialog)

                val window = dialog.window

                // onWindow is skipped when the dialog has no window.
                if (onWindow != null && window != null) {
                    onWindow?.invoke(window)
                }
            }
        }
    }
}
