/*
 * Dialog DSL button builders. Each of the three nested kinds holds a title and an action. build
 * turns the title into text and adds the button to the matching AlertDialog.Builder slot, with a
 * click listener that passes the dialog to the action.
 */
package com.norsania.norsania.ui.base

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog

/**
 * The private constructor means only the nested Positive, Negative and Neutral classes can extend
 * this.
 */
@DialogDsl
abstract class ButtonBuilder private constructor(private val context: Context) {
    /**
     * Typed Any and turned into text through parseTitle with a Context; title and action must both
     * be set before build, or lateinit access throws.
     */
    lateinit var title: Any
    internal lateinit var action: (DialogInterface) -> (Unit)

    @DialogDsl
    class Positive(context: Context) : ButtonBuilder(context) {
        override fun createButton(builder: AlertDialog.Builder, parseTitle: String, listener: DialogInterface.OnClickListener) {
            builder.setPositiveButton(parseTitle(builder.context, title), listener)
        }
    }

    @DialogDsl
    class Negative(context: Context) : ButtonBuilder(context) {
        override fun createButton(builder: AlertDialog.Builder, parseTitle: String, listener: DialogInterface.OnClickListener) {
            builder.setNegativeButton(parseTitle(builder.context, title), listener)
        }
    }

    @DialogDsl
    class Neutral(context: Context) : ButtonBuilder(context) {
        override fun createButton(builder: AlertDialog.Builder, parseTitle: String, listener: DialogInterface.OnClickListener) {
            builder.setNeutralButton(parseTitle(builder.context, title), listener)
        }
    }

    fun build(builder: AlertDialog.Builder) {
        // The listener ignores the clicked button index and only passes the dialog interface to
        // action.
        createButton(builder, parseTitle(context, title)) { dialogInterface, _ ->
            action(dialogInterface)
        }
    }

    abstract fun createButton(builder: AlertDialog.Builder, parseTitle: String, listener: DialogInterface.OnClickListener)
}
