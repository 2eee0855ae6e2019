@file:JvmName("DialogDslKt")

package com.norsania.norsania.ui.base

import android.content.Context
import androidx.appcompat.app.AlertDialog

/**
 * Accepts a literal String, a string resource id, or any other object, which falls back to its
 * toString; an Int that is not a valid resource makes getString throw.
 */
fun parseTitle(context: Context, title: Any): String {
    return when (title) {
        is String -> title
        is Int -> context.resources.getString(title)
        else -> {
            title.toString()
        }
    }
}

/**
 * Runs the caller's block on the builder first, so every property and button is set before build
 * reads them.
 */
private fun <T : DialogBuilder> dialogDsl(dialogBuilder: T, block: T.() -> Unit) =
        dialogBuilder.apply(block).build()

/**
 * "Public API" of the BasicDialog, the DSL block can set
 * 1. title = title of the Dialog
 * 2. message = text that is presented as the content of the dialog
 * 3. confirm = Action that gets triggered once the confirm btn is tapped
 * 4. cancel = Action that gets triggered once the cancel btn is tapped
 * 5. neutral = Action that gets triggered once the neutral btn is tapped
 *
 * @param context - used to build the dialog and resolve resources
 * @param block - DSL scoped lambda
 */
@DialogDsl
fun nativeBasicDialog(context: Context, block: DialogBuilder.NativeBasicDialog.() -> Unit) =
        dialogDsl(DialogBuilder.NativeBasicDialog(context), block)

/**
 * "Public API" of the CustomDialog, allowing the inflation of arbitrary views
 * the api offers is: on bind - child layout, dialog title, is cancelable, and configuring the window and lastly
 * the builder which configures a base dialog
 */
@DialogDsl
fun customDialogDsl(context: Context, block: DialogBuilder.CustomBodyDialog.() -> Unit) =
        dialogDsl(DialogBuilder.CustomBodyDialog(context), block)
