/*
 * Shows a single-choice dialog of sort criteria and reports the accepted one to a Callback. Taps
 * only update selectedItem; nothing reaches the callback until Accept, and Cancel just dismisses.
 */
package com.norsania.norsania.ui.common

import android.content.Context

import com.norsania.norsania.R

class SortOptionsDialog(private val context: Context, private val callback: Callback) {

    /**
     * Holds the last tapped index. Each show resets it, so one instance can be reused.
     */
    private var selectedItem: Int = 0

    /**
     * selected is the initially checked index; if the user accepts without tapping, selectedItem
     * is selected.
     */
    fun show(items: Array<String>, selected: Int) {
        selectedItem = selected
        AppFontAlertDialogBuilder(context)
            .setSingleChoiceItems(
                AppFontSingleChoiceAdapter(context, items),
                selected
            ) { _, which -> selectedItem = which }
            .setPositiveButton(R.string.accept) { dialog, _ ->
                callback.onSelected(selectedItem, items[selectedItem])
                dialog.dismiss()
            }
            .setNegativeButton(R.string.cancel) { dialogInterface, _ ->
                dialogInterface.dismiss()
            }
            .show()
    }

    interface Callback {
        /**
         * Gets both the index and its label, taken from the same items array.
         */
        fun onSelected(position: Int, criteria: String)
    }

}
